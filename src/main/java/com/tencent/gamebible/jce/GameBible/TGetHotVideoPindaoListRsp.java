/*
 * Response with a required list of brief entries at tag 0 and the next start index at required tag
 * 1, both always written.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetHotVideoPindaoListRsp extends JceStruct {
    static ArrayList<TPindaoBriefInfo> cache_vPindaoList;
    public ArrayList<TPindaoBriefInfo> vPindaoList = null;
    public int iNextIndex = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.vPindaoList, 0);
        os.write(this.iNextIndex, 1);
    }

    public void readFrom(JceInputStream is) {
        // One shared prototype list serves all instances, created on the first decode; reading tag
        // 0 builds each element from the type of its single placeholder entry.
        if (cache_vPindaoList == null) {
            cache_vPindaoList = new ArrayList();
            TPindaoBriefInfo info = new TPindaoBriefInfo();
            cache_vPindaoList.add(info);
        }

        this.vPindaoList = (ArrayList) is.read(cache_vPindaoList, 0, true);
        this.iNextIndex = is.read(this.iNextIndex, 1, true);
    }
}
