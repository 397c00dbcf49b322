/*
 * Request carrying a list of pindao ids as longs at tag 0, always written and read as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoDataReq extends JceStruct {
    /**
     * A sample list holding a single Long, created on the first readFrom and shared. Its element
     * type, not its value, tells the decoder to read longs.
     */
    static ArrayList<Long> cache_vecPindaoId;
    public ArrayList<Long> vecPindaoId = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.vecPindaoId, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vecPindaoId == null) {
            cache_vecPindaoId = new ArrayList();
            cache_vecPindaoId.add(Long.valueOf(0));
        }
        this.vecPindaoId = (ArrayList) jceInputStream.read(cache_vecPindaoId, 0, true);
    }
}
