/*
 * Pairs myInfo, a TUserBriefPKInfo, with a list of TOneGamePKInfo records at JCE tags 0 and 1. Tag
 * 0 is mandatory: writeTo emits myInfo unconditionally and readFrom requires it. The list is
 * written only when non-null and may be absent on read.
 */
package com.tencent.gamebible.jce.PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ttxdPKGameDataFive extends JceStruct
{

    static TUserBriefPKInfo cache_myInfo;
    static ArrayList<TOneGamePKInfo> cache_pkInfoList;
    public TUserBriefPKInfo myInfo;
    public ArrayList<TOneGamePKInfo> pkInfoList;

    public ttxdPKGameDataFive()
    {
        myInfo = null;
        pkInfoList = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(myInfo, 0);
        if(pkInfoList != null)
            jceoutputstream.write(pkInfoList, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_myInfo == null)
            cache_myInfo = new TUserBriefPKInfo();
        myInfo = (TUserBriefPKInfo)jceinputstream.read(cache_myInfo, 0, true);
        // This one-element list, shared across instances, is only a type template for decoding tag
        // 1; the field gets the list that read returns.
        if(cache_pkInfoList == null)
        {
            cache_pkInfoList = new ArrayList<>();
            TOneGamePKInfo tonegamepkinfo = new TOneGamePKInfo();
            cache_pkInfoList.add(tonegamepkinfo);
        }
        pkInfoList = (ArrayList)jceinputstream.read(cache_pkInfoList, 1, false);
    }
}
