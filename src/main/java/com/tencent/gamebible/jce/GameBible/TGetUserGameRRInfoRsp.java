/*
 * Response wrapping a single UserGameRRInfo at JCE tag 0. The tag is optional both ways: writeTo
 * skips a null value and readFrom does not require it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// Referenced classes of package com.tencent.gamebible.jce.GameBible:
//            UserGameRRInfo
public final class TGetUserGameRRInfoRsp extends JceStruct
{

    public TGetUserGameRRInfoRsp()
    {
        user_game_rrinfo = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (user_game_rrinfo != null)
        {
            jceoutputstream.write(user_game_rrinfo, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // This static UserGameRRInfo instance serves only as a type prototype for decoding the
        // struct. It is made once and shared by all instances.
        if (cache_user_game_rrinfo == null)
        {
            cache_user_game_rrinfo = new UserGameRRInfo();
        }
        user_game_rrinfo = (UserGameRRInfo)jceinputstream.read(cache_user_game_rrinfo, 0, false);
    }

    public UserGameRRInfo user_game_rrinfo;
    static UserGameRRInfo cache_user_game_rrinfo;
}
