/*
 * Returns iResult, iNextIndex and a list of DataItem entries, all at required JCE tags 0 to 2.
 * writeTo emits vecData with no null check, in line with the required read of tag 2.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetRecommendGameListRsp extends JceStruct
{

    static ArrayList<DataItem> cache_vecData;
    public int iResult;
    public int iNextIndex;
    public ArrayList<DataItem> vecData;

    public TGetRecommendGameListRsp()
    {
        iResult = 0;
        iNextIndex = 0;
        vecData = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iResult, 0);
        jceoutputstream.write(iNextIndex, 1);
        jceoutputstream.write(vecData, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        iResult = jceinputstream.read(iResult, 0, true);
        iNextIndex = jceinputstream.read(iNextIndex, 1, true);
        // A shared one-element template list, built on the first decode, that tells the stream tag
        // 2 holds DataItem structs.
        if(cache_vecData == null)
        {
            cache_vecData = new ArrayList<>();
            DataItem dataitem = new DataItem();
            cache_vecData.add(dataitem);
        }
        vecData = (ArrayList)jceinputstream.read(cache_vecData, 2, true);
    }
}
