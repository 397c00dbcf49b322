/*
 * Response listing simple entries at required tag 0 together with the next start index at required
 * tag 1, both written unconditionally.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetHotPindaoRsp extends JceStruct {
    static ArrayList<TPindaoSimpleInfo> cache_pindaoList;
    public ArrayList<TPindaoSimpleInfo> pindaoList = null;
    public int nextIndex = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.pindaoList, 0);
        os.write(this.nextIndex, 1);
    }

    public void readFrom(JceInputStream is) {
        // One-time setup of the shared prototype list; the stream decodes every element of tag 0
        // using its lone entry as the element type.
        if (cache_pindaoList == null) {
            cache_pindaoList = new ArrayList();
            TPindaoSimpleInfo info = new TPindaoSimpleInfo();
            cache_pindaoList.add(info);
        }

        this.pindaoList = (ArrayList) is.read(cache_pindaoList, 0, true);
        this.nextIndex = is.read(this.nextIndex, 1, true);
    }
}
