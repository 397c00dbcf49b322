/*
 * Response holding one list of TStarInfo at tag 0, written unconditionally and read back as a
 * required field.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetRecommendStarListRsp extends JceStruct {

    static ArrayList<TStarInfo> cache_recommendStarInfoList;
    public ArrayList<TStarInfo> recommendStarInfoList = null;

    public TGetRecommendStarListRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(recommendStarInfoList, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The shared template list is created on the first decode only; later reads by any
        // instance reuse the same one-element prototype.
        if (cache_recommendStarInfoList == null) {
            cache_recommendStarInfoList = new ArrayList();
            TStarInfo tstarinfo = new TStarInfo();
            cache_recommendStarInfoList.add(tstarinfo);
        }
        recommendStarInfoList = (ArrayList) jceinputstream.read(cache_recommendStarInfoList, 0, true);
    }
}
