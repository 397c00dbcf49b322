/*
 * Pairs a required int loginType under tag 0 with a required byte array under tag 1. Both are
 * written unconditionally, and a payload missing either fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TThirdLoginInfo extends JceStruct {
    public int loginType = 0;
    public byte[] loginInfo = null;

    public TThirdLoginInfo() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.loginType, 0);
        jceoutputstream.write(this.loginInfo, 1);
    }

    /**
     * A lazily created one-byte sample, shared by all instances, that tells the stream to decode
     * tag 1 as a byte array.
     */
    static byte[] cache_loginInfo;

    public void readFrom(JceInputStream jceinputstream) {
        this.loginType = jceinputstream.read(this.loginType, 0, true);
        if (null == cache_loginInfo) {
            cache_loginInfo = ((byte[]) new byte[1]);
            ((byte[]) cache_loginInfo)[0] = 0;
        }
        this.loginInfo = ((byte[]) jceinputstream.read(cache_loginInfo, 1, true));
    }
}
