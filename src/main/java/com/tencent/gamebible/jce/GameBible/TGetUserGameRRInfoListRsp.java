/*
 * Response page of UserGameRRInfo records, with next_index as the cursor for the following
 * request. next_index (tag 0) is always written and required on read. The list (tag 1) is optional
 * both ways: a null list is not written, and readFrom does not fail when tag 1 is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package com.tencent.gamebible.jce.GameBible:
//            UserGameRRInfo
public final class TGetUserGameRRInfoListRsp extends JceStruct
{

    public TGetUserGameRRInfoListRsp()
    {
        next_index = 0L;
        user_game_rrinfos = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(next_index, 0);
        if (user_game_rrinfos != null)
        {
            jceoutputstream.write(user_game_rrinfos, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        next_index = jceinputstream.read(next_index, 0, true);
        // cache_user_game_rrinfos is a one-element prototype list that the stream uses to decode
        // UserGameRRInfo elements. It is created lazily on the first read and shared across all
        // instances.
        if (cache_user_game_rrinfos == null)
        {
            cache_user_game_rrinfos = new ArrayList();
            UserGameRRInfo usergamerrinfo = new UserGameRRInfo();
            cache_user_game_rrinfos.add(usergamerrinfo);
        }
        user_game_rrinfos = (ArrayList)jceinputstream.read(cache_user_game_rrinfos, 1, false);
    }

    public long next_index;
    public ArrayList<UserGameRRInfo> user_game_rrinfos;
    static ArrayList<UserGameRRInfo> cache_user_game_rrinfos;
}
