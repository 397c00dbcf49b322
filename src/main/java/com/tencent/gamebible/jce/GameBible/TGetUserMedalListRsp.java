/*
 * Medal list response made of a TBriefUserInfo (tag 0), a string totalMedalStr (tag 1), a page of
 * TPlayerMedalInfo (tag 2), the nextIndex cursor (tag 3) and totalNum (tag 4). All five tags are
 * written unconditionally and required on read, so no field here falls back to a default when
 * decoding.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package com.tencent.gamebible.jce.GameBible:
//            TBriefUserInfo, TPlayerMedalInfo
public final class TGetUserMedalListRsp extends JceStruct
{

    public TGetUserMedalListRsp()
    {
        userInfo = null;
        // This starts as an empty string rather than null because writeTo emits tag 1 with no null
        // check.
        totalMedalStr = "";
        medalList = null;
        nextIndex = 0;
        totalNum = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(userInfo, 0);
        jceoutputstream.write(totalMedalStr, 1);
        jceoutputstream.write(medalList, 2);
        jceoutputstream.write(nextIndex, 3);
        jceoutputstream.write(totalNum, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Two static prototypes, a TBriefUserInfo and a one-element TPlayerMedalInfo list, steer
        // the decoding of tags 0 and 2. Both are built on first read and shared by all instances.
        if (cache_userInfo == null)
        {
            cache_userInfo = new TBriefUserInfo();
        }
        userInfo = (TBriefUserInfo)jceinputstream.read(cache_userInfo, 0, true);
        // Strings need no prototype, so tag 1 uses readString directly.
        totalMedalStr = jceinputstream.readString(1, true);
        if (cache_medalList == null)
        {
            cache_medalList = new ArrayList();
            TPlayerMedalInfo tplayermedalinfo = new TPlayerMedalInfo();
            cache_medalList.add(tplayermedalinfo);
        }
        medalList = (ArrayList)jceinputstream.read(cache_medalList, 2, true);
        nextIndex = jceinputstream.read(nextIndex, 3, true);
        totalNum = jceinputstream.read(totalNum, 4, true);
    }

    public TBriefUserInfo userInfo;
    public String totalMedalStr;
    public ArrayList<TPlayerMedalInfo> medalList;
    public int nextIndex;
    public int totalNum;
    static TBriefUserInfo cache_userInfo;
    static ArrayList<TPlayerMedalInfo> cache_medalList;
}
