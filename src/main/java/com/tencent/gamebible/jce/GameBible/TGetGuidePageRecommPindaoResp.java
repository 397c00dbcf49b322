/*
 * Response with a required list of TPindaoBriefInfo at tag 0 and an optional Long-to-Integer map
 * at tag 1 that is omitted when null. readFrom lazily fills shared static templates so the decoder
 * knows the list element type and the map's key and value types.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TGetGuidePageRecommPindaoResp extends JceStruct
{
    static ArrayList<TPindaoBriefInfo> cache_vecRecommPindaoList;
    static Map<Long, Integer> cache_mapIsJoined;
    public ArrayList<TPindaoBriefInfo> vecRecommPindaoList = null;
    public Map<Long, Integer> mapIsJoined = null;

    public TGetGuidePageRecommPindaoResp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // vecRecommPindaoList is written without a guard, so it should be non-null before
        // encoding.
        jceoutputstream.write(vecRecommPindaoList, 0);
        if (mapIsJoined != null)
            jceoutputstream.write(mapIsJoined, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_vecRecommPindaoList == null)
        {
            cache_vecRecommPindaoList = new ArrayList();
            TPindaoBriefInfo tpindaobriefinfo = new TPindaoBriefInfo();
            cache_vecRecommPindaoList.add(tpindaobriefinfo);
        }
        vecRecommPindaoList = (ArrayList)jceinputstream.read(cache_vecRecommPindaoList, 0, true);
        if (cache_mapIsJoined == null)
        {
            // The map template's one entry, 0L mapped to 0, only conveys Long keys and Integer
            // values to the decoder.
            cache_mapIsJoined = new HashMap();
            Long key = Long.valueOf(0L);
            Integer integer = Integer.valueOf(0);
            cache_mapIsJoined.put(key, integer);
        }
        mapIsJoined = (Map)jceinputstream.read(cache_mapIsJoined, 1, false);
    }
}
