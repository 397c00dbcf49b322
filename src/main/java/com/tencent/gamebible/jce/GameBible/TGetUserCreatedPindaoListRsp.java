/*
 * Carries a list of TPindaoBaseInfo at tag 0 and iNextIndex at tag 1; writeTo emits both every
 * time, and readFrom requires both.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserCreatedPindaoListRsp extends JceStruct
{

    public TGetUserCreatedPindaoListRsp()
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
         // Built on the first decode and shared by all instances; the placeholder TPindaoBaseInfo
         // only tells the stream what element type tag 0 holds.
         if (this.cache_vPindaoList == null) 
        {
            this.cache_vPindaoList = new ArrayList();
            TPindaoBaseInfo tpindaobaseinfo = new TPindaoBaseInfo();
            this.cache_vPindaoList.add(tpindaobaseinfo);
        }
        this.vPindaoList = (ArrayList)jceinputstream.read(this.cache_vPindaoList, 0, true);
        this.iNextIndex = jceinputstream.read(this.iNextIndex, 1, true);
    }

    static ArrayList<TPindaoBaseInfo> cache_vPindaoList;
    public ArrayList<TPindaoBaseInfo> vPindaoList;
    public int iNextIndex;
}
