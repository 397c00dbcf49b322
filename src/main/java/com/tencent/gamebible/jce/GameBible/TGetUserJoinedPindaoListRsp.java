/*
 * Page of TPindaoBaseInfo entries (tag 0) with iNextIndex (tag 1) for the next request. It encodes
 * the same way as TGetUserGamePindaoListRsp: both tags are always written and both are required on
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserJoinedPindaoListRsp extends JceStruct
{

    public TGetUserJoinedPindaoListRsp()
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
        // The lazily built, statically shared one-element list gives the stream a TPindaoBaseInfo
        // prototype for decoding the elements of tag 0.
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
