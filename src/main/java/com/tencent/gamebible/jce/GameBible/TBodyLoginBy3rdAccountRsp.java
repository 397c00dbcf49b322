/*
 * Holds a login reply with uid, access token bytes, a new-user flag and a TUserInfo as required
 * tags 0 to 3, followed by an optional login type and nickname at tags 4 and 5. readFrom builds
 * static samples for the byte array and the struct on first use, before reading them.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyLoginBy3rdAccountRsp extends JceStruct {
    static byte[] cache_accessToken;
    public byte accessToken[] = null;
    public boolean isNewUser = true;
    public int loginType = 0;
    public String third_account_nick = "";
    public long uid = 0;
    static TUserInfo cache_userInfo;
    public TUserInfo userInfo = null;

    public TBodyLoginBy3rdAccountRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(uid, 0);
        jceoutputstream.write(accessToken, 1);
        jceoutputstream.write(isNewUser, 2);
        jceoutputstream.write(userInfo, 3);
        // A loginType of 0 is not written. The reader keeps its own value, which is 0 on a fresh
        // object, so 0 survives the round trip.
        if(loginType != 0)
            jceoutputstream.write(loginType, 4);
        if(third_account_nick != null)
            jceoutputstream.write(third_account_nick, 5);
    }

    public void readFrom(JceInputStream jceinputstream) {
        uid = jceinputstream.read(uid, 0, true);
        if(cache_accessToken == null) {
            cache_accessToken = (new byte[] {
                0
            });
        }
        accessToken = (byte[])(byte[])jceinputstream.read(cache_accessToken, 1, true);
        isNewUser = jceinputstream.read(isNewUser, 2, true);
        if(cache_userInfo == null)
            cache_userInfo = new TUserInfo();
        userInfo = (TUserInfo)jceinputstream.read(cache_userInfo, 3, true);
        loginType = jceinputstream.read(loginType, 4, false);
        third_account_nick = jceinputstream.readString(5, false);
    }
}
