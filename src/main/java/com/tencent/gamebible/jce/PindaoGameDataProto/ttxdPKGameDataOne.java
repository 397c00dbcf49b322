/*
 * Uses the same layout as ttxdPKGameDataFive, except that tag 1 holds a single TOneGamePKInfo
 * rather than a list. myInfo at tag 0 is always written and required on read, while the
 * TOneGamePKInfo is written only when non-null.
 */
package com.tencent.gamebible.jce.PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ttxdPKGameDataOne extends JceStruct
{

    static TUserBriefPKInfo cache_myInfo;
    static TOneGamePKInfo cache_pkInfoList;
    public TUserBriefPKInfo myInfo;
    public TOneGamePKInfo pkInfoList;

    public ttxdPKGameDataOne()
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
        // The cached instance only shows the stream which struct type to decode for tag 1;
        // pkInfoList is assigned whatever read returns.
        if(cache_pkInfoList == null)
            cache_pkInfoList = new TOneGamePKInfo();
        pkInfoList = (TOneGamePKInfo)jceinputstream.read(cache_pkInfoList, 1, false);
    }
}
