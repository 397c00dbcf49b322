/*
 * Response whose only content is a list of TPindaoClassifyInfo at tag 0. writeTo always writes the
 * list, and readFrom reads it as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoClassifyListRsp extends JceStruct {
    /**
     * A sample list with one TPindaoClassifyInfo, built lazily and shared by all instances. It
     * serves only as the element-type template for decoding tag 0.
     */
    static ArrayList<TPindaoClassifyInfo> cache_pindaoClassifyInfoList;
    public ArrayList<TPindaoClassifyInfo> pindaoClassifyInfoList = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.pindaoClassifyInfoList, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_pindaoClassifyInfoList == null) {
            cache_pindaoClassifyInfoList = new ArrayList();
            cache_pindaoClassifyInfoList.add(new TPindaoClassifyInfo());
        }
        this.pindaoClassifyInfoList = (ArrayList) jceInputStream.read(cache_pindaoClassifyInfoList, 0, true);
    }
}
