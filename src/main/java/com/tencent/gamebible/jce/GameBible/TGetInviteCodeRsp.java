/*
 * Carries a user-info struct under tag 0 and an invite code string under tag 1. Each is written
 * only when non-null and is optional on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetInviteCodeRsp extends JceStruct
{
    static TUserInfo cache_user_info;
    public String invite_code = "";
    public TUserInfo user_info = null;
    
    public void writeTo(JceOutputStream stream)
    {
        if (this.user_info != null) {
            stream.write(this.user_info, 0);
        }
        if (this.invite_code != null) {
            stream.write(this.invite_code, 1);
        }
    }
    
    public void readFrom(JceInputStream stream)
    {
        if (cache_user_info == null) {
            cache_user_info = new TUserInfo();
        }
        this.user_info = ((TUserInfo)stream.read(cache_user_info, 0, false));
        // No current value is passed in here, so the field takes whatever readString returns for
        // tag 1 in place of the "" default.
        this.invite_code = stream.readString(1, false);
    }
}
