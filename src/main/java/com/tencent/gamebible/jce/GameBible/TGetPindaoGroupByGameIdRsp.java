/*
 * Response with a required int result at tag 0, a required list of TGamePindaoItem at tag 1, and
 * an optional next index at tag 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoGroupByGameIdRsp extends JceStruct {
    /**
     * A lazily created sample list with one TGamePindaoItem, shared by all instances, so the
     * decoder knows the element type for tag 1.
     */
    static ArrayList<TGamePindaoItem> cache_vecData;
    public int iNextIndex = 0;
    public int iResult = 0;
    public ArrayList<TGamePindaoItem> vecData = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
        jceOutputStream.write(this.vecData, 1);
        // A next index of 0 is left out. readFrom then keeps the field's current value, which is 0
        // on a new object, so zero survives the round trip.
        if (this.iNextIndex != 0) {
            jceOutputStream.write(this.iNextIndex, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iResult = jceInputStream.read(this.iResult, 0, true);
        if (cache_vecData == null) {
            cache_vecData = new ArrayList();
            cache_vecData.add(new TGamePindaoItem());
        }
        this.vecData = (ArrayList) jceInputStream.read(cache_vecData, 1, true);
        this.iNextIndex = jceInputStream.read(this.iNextIndex, 2, false);
    }
}
