/*
 * Paged response holding TPindaoSimpleInfo entries at tag 0 and a nextIndex cursor at tag 1, both
 * written without checks and both required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGameSameTypePindaoListRsp extends JceStruct
{
    /**
     * One-element template shared by all instances and built on the first readFrom; it only fixes
     * the element type for decoding tag 0.
     */
    static ArrayList<TPindaoSimpleInfo> cache_pindaoList;
    public ArrayList<TPindaoSimpleInfo> pindaoList = null;
    public int nextIndex = 0;

    public TGetGameSameTypePindaoListRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // pindaoList should be non-null before encoding, because no guard skips it as the optional
        // fields elsewhere in this package are skipped.
        jceoutputstream.write(pindaoList, 0);
        jceoutputstream.write(nextIndex, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_pindaoList == null)
        {
            cache_pindaoList = new ArrayList();
            TPindaoSimpleInfo tpindaosimpleinfo = new TPindaoSimpleInfo();
            cache_pindaoList.add(tpindaosimpleinfo);
        }
        pindaoList = (ArrayList)jceinputstream.read(cache_pindaoList, 0, true);
        nextIndex = jceinputstream.read(nextIndex, 1, true);
    }
}
