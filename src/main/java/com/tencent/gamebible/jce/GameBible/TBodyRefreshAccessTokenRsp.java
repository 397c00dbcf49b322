/*
 * Returns a refreshed access token as required bytes at JCE tag 0 and an optional TUserInfo at tag
 * 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyRefreshAccessTokenRsp extends JceStruct {
    static byte[] cache_accessToken;
    public byte accessToken[] = null;
    static TUserInfo cache_userInfo;
    public TUserInfo userInfo = null;

    public TBodyRefreshAccessTokenRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(accessToken, 0);
        // userInfo is written only when set, and readFrom marks tag 1 optional so replies without
        // it decode.
        if(userInfo != null)
            jceoutputstream.write(userInfo, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The one-byte array and the empty TUserInfo are static samples built on the first read.
        // They give the reader the type of each tag.
        if(cache_accessToken == null) {
            cache_accessToken = (new byte[] {
                0
            });
        }
        accessToken = (byte[])(byte[])jceinputstream.read(cache_accessToken, 0, true);
        if(cache_userInfo == null)
            cache_userInfo = new TUserInfo();
        userInfo = (TUserInfo)jceinputstream.read(cache_userInfo, 1, false);
    }
}
