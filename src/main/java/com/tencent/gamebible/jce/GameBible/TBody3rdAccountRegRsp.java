/*
 * Reply to a third-party registration giving the uid, new-user flag, login type, access token
 * bytes and user info, all required at tags 0 to 4, plus an optional guide flag and web ticket at
 * tags 5 and 6. readFrom uses two static prototypes, a one-byte array and a TUserInfo, to tell the
 * decoder the types for tags 3 and 4.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBody3rdAccountRegRsp extends JceStruct {
    static byte[] cache_accessToken = null;
    static TUserInfo cache_userInfo = null;
    public long uid = 0;
    public boolean isNewUser = true;
    public int loginType = 0;
    public byte[] accessToken = null;
    public TUserInfo userInfo = null;
    public boolean showGuide = false;
    public String webTicket = "";

    public TBody3rdAccountRegRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.isNewUser, 1);
        jceOutputStream.write(this.loginType, 2);
        jceOutputStream.write(this.accessToken, 3);
        jceOutputStream.write(this.userInfo, 4);
        // Unlike the flags elsewhere that default to true, showGuide defaults to false, so only
        // true is sent, and a missing tag reads back as false on a fresh object.
        if (this.showGuide) {
            jceOutputStream.write(this.showGuide, 5);
        }

        if (this.webTicket != null) {
            jceOutputStream.write(this.webTicket, 6);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, true);
        this.isNewUser = jceInputStream.read(this.isNewUser, 1, true);
        this.loginType = jceInputStream.read(this.loginType, 2, true);
        if (cache_accessToken == null) {
            cache_accessToken = (new byte[]{(byte) 0});
        }

        this.accessToken = (byte[]) ((byte[]) jceInputStream.read(cache_accessToken, 3, true));
        if (cache_userInfo == null) {
            cache_userInfo = new TUserInfo();
        }

        this.userInfo = (TUserInfo) jceInputStream.read(cache_userInfo, 4, true);
        this.showGuide = jceInputStream.read(this.showGuide, 5, false);
        this.webTicket = jceInputStream.readString(6, false);
    }
}
