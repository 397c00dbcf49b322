/*
 * Response page of TPindaoActiveUserItem entries, with iNextIndex at tag 0 and the list at tag 1.
 * readFrom reads both as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoActiveMemberListRsp extends JceStruct {
    /**
     * A one-element sample list, created on the first readFrom and shared by all instances, that
     * tells the decoder to build TPindaoActiveUserItem elements for tag 1.
     */
    static ArrayList<TPindaoActiveUserItem> cache_vecData;
    public int iNextIndex = 0;
    public ArrayList<TPindaoActiveUserItem> vecData = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iNextIndex, 0);
        jceOutputStream.write(this.vecData, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iNextIndex = jceInputStream.read(this.iNextIndex, 0, true);
        if (cache_vecData == null) {
            cache_vecData = new ArrayList();
            cache_vecData.add(new TPindaoActiveUserItem());
        }
        this.vecData = (ArrayList) jceInputStream.read(cache_vecData, 1, true);
    }
}
