/*
 * Carries login data as openId, a byte-array openKey and pf, all three written unconditionally and
 * required on read at tags 0 through 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TOpenQQLoginInfo extends JceStruct {
    static byte[] cache_openKey;
    public String openId = "";
    public byte[] openKey = null;
    public String pf = "";

    public void writeTo(JceOutputStream stream) {
        stream.write(this.openId, 0);
        stream.write(this.openKey, 1);
        stream.write(this.pf, 2);
    }

    public void readFrom(JceInputStream stream) {
        this.openId = stream.readString(0, true);
        // The one-byte array is a shared template that tells the stream to decode tag 1 as bytes;
        // only its type matters.
        if (cache_openKey == null) {
            cache_openKey = new byte[1];
            cache_openKey[0] = 0;
        }
        this.openKey = ((byte[]) stream.read(cache_openKey, 1, true));
        this.pf = stream.readString(2, true);
    }
}
