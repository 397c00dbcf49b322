/*
 * Carries a page of TPindaoBaseInfo entries (JCE tag 0) and the index to ask for next (tag 1).
 * writeTo always emits both tags, and readFrom reads both as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserGamePindaoListRsp extends JceStruct
{

    public TGetUserGamePindaoListRsp()
    {
        vPindaoList = null;
        iNextIndex = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(vPindaoList, 0);
        jceoutputstream.write(iNextIndex, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The static list holds one TPindaoBaseInfo prototype, which tells the stream what element
        // type to decode. It is built on the first read and then shared by every instance.
        if (cache_vPindaoList == null)
        {
            cache_vPindaoList = new ArrayList();
            TPindaoBaseInfo tpindaobaseinfo = new TPindaoBaseInfo();
            cache_vPindaoList.add(tpindaobaseinfo);
        }
        vPindaoList = (ArrayList)jceinputstream.read(cache_vPindaoList, 0, true);
        iNextIndex = jceinputstream.read(iNextIndex, 1, true);
    }

    public ArrayList<TPindaoBaseInfo> vPindaoList;
    public int iNextIndex;
    static ArrayList<TPindaoBaseInfo> cache_vPindaoList;
}
