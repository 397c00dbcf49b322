/*
 * Response with a required TUserInfo (tag 0) and three optional extras: youbi_count (tag 1),
 * follow_flag (tag 2) and a TPlayerMedalBriefInfo (tag 3). The optional fields are written only
 * when they differ from the constructor defaults, so a reader that misses them falls back to the
 * value it passes in.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// Referenced classes of package com.tencent.gamebible.jce.GameBible:
//            TUserInfo, TPlayerMedalBriefInfo
public final class TGetUserInfoRsp extends JceStruct
{

    public TGetUserInfoRsp()
    {
        user_info = null;
        youbi_count = 0;
        follow_flag = false;
        stMedalBriefInfo = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Tag 0 is written with no null check, and readFrom treats it as required, unlike tags 1
        // to 3.
        jceoutputstream.write(user_info, 0);
        if (youbi_count != 0)
        {
            jceoutputstream.write(youbi_count, 1);
        }
        if (follow_flag)
        {
            jceoutputstream.write(follow_flag, 2);
        }
        if (stMedalBriefInfo != null)
        {
            jceoutputstream.write(stMedalBriefInfo, 3);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Both static prototypes are created on first use and shared by all instances. They only
        // tell the stream which struct type to decode at tags 0 and 3.
        if (cache_user_info == null)
        {
            cache_user_info = new TUserInfo();
        }
        user_info = (TUserInfo)jceinputstream.read(cache_user_info, 0, true);
        youbi_count = jceinputstream.read(youbi_count, 1, false);
        follow_flag = jceinputstream.read(follow_flag, 2, false);
        if (cache_stMedalBriefInfo == null)
        {
            cache_stMedalBriefInfo = new TPlayerMedalBriefInfo();
        }
        stMedalBriefInfo = (TPlayerMedalBriefInfo)jceinputstream.read(cache_stMedalBriefInfo, 3, false);
    }

    public TUserInfo user_info;
    public int youbi_count;
    public boolean follow_flag;
    public TPlayerMedalBriefInfo stMedalBriefInfo;
    static TUserInfo cache_user_info;
    static TPlayerMedalBriefInfo cache_stMedalBriefInfo;
}
