/*
 * Holds the second-version login reply. The registration flag, login type, uid, token bytes, a
 * TUserInfo and a TThirdAccountInfo are required tags 0 to 5. Optional tags 6 to 9 carry a
 * nickname-duplicate flag, a guide flag, a web ticket and invite-code info. readFrom reads the
 * tags in ascending order and builds a static sample for each struct and for the byte array on
 * first use.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyLoginBy3rdAccountV2Rsp extends JceStruct {
    static byte[] cache_accessToken;
    public byte accessToken[] = null;
    public boolean hasReg = true;
    public boolean is_third_nick_dup = true;
    public int loginType = 0;
    static TRegInviteCodeInfo cache_regInviteCodeInfo;
    public TRegInviteCodeInfo regInviteCodeInfo = null;
    public boolean showGuide = false;
    static TThirdAccountInfo cache_stThirdAccountInfo;
    public TThirdAccountInfo stThirdAccountInfo = null;
    public long uid = 0;
    static TUserInfo cache_userInfo;
    public TUserInfo userInfo = null;
    public String webTicket = "";

    public TBodyLoginBy3rdAccountV2Rsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(hasReg, 0);
        jceoutputstream.write(loginType, 1);
        jceoutputstream.write(uid, 2);
        jceoutputstream.write(accessToken, 3);
        jceoutputstream.write(userInfo, 4);
        jceoutputstream.write(stThirdAccountInfo, 5);
        // Tag 6 is written only when the flag is false, because a fresh reader keeps an absent
        // flag at its true default. For example, false writes tag 6 and decodes as false, while
        // true omits the tag and the reader stays true.
        if(!is_third_nick_dup)
            jceoutputstream.write(is_third_nick_dup, 6);
        // showGuide is the mirror case: it is written only when true, because an absent tag leaves
        // the reader's false default.
        if(showGuide)
            jceoutputstream.write(showGuide, 7);
        if(webTicket != null)
            jceoutputstream.write(webTicket, 8);
        if(regInviteCodeInfo != null)
            jceoutputstream.write(regInviteCodeInfo, 9);
    }

    public void readFrom(JceInputStream jceinputstream) {
        hasReg = jceinputstream.read(hasReg, 0, true);
        loginType = jceinputstream.read(loginType, 1, true);
        uid = jceinputstream.read(uid, 2, true);
        if(cache_accessToken == null) {
            cache_accessToken = (new byte[] {
                0
            });
        }
        accessToken = (byte[])(byte[])jceinputstream.read(cache_accessToken, 3, true);
        if(cache_userInfo == null)
            cache_userInfo = new TUserInfo();
        userInfo = (TUserInfo)jceinputstream.read(cache_userInfo, 4, true);
        if(cache_stThirdAccountInfo == null)
            cache_stThirdAccountInfo = new TThirdAccountInfo();
        stThirdAccountInfo = (TThirdAccountInfo)jceinputstream.read(cache_stThirdAccountInfo, 5, true);
        is_third_nick_dup = jceinputstream.read(is_third_nick_dup, 6, false);
        showGuide = jceinputstream.read(showGuide, 7, false);
        webTicket = jceinputstream.readString(8, false);
        // The invite-code sample is built even though tag 9 is optional. The read passes false, so
        // a reply without tag 9 still decodes.
        if(cache_regInviteCodeInfo == null)
            cache_regInviteCodeInfo = new TRegInviteCodeInfo();
        regInviteCodeInfo = (TRegInviteCodeInfo)jceinputstream.read(cache_regInviteCodeInfo, 9, false);
    }
}
