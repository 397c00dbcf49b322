/*
 * Carries a login type and a byte array of login data as required JCE tags 0 and 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyLoginBy3rdAccountReq extends JceStruct {
    static byte[] cache_loginInfo;
    public byte loginInfo[] = null;
    public int loginType = 0;

    public TBodyLoginBy3rdAccountReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.loginType, 0);
        jceoutputstream.write(this.loginInfo, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.loginType = jceinputstream.read(this.loginType, 0, true);
        // The one-byte static array only tells the reader to decode tag 1 as bytes. It is built
        // once and shared across instances, and the decoded array is assigned to loginInfo.
        if(cache_loginInfo == null) {
            cache_loginInfo = (new byte[] {
                0
            });
        }
        this.loginInfo = (byte[])(byte[])jceinputstream.read(cache_loginInfo, 1, true);
    }
}
