/*
 * Serializes the single code string as required JCE tag 0, and readFrom replaces the field with
 * that tag's string.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetWeChatAccessTokenReq extends JceStruct {
    public String code = "";

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.code, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.code = jceinputstream.readString(0, true);
    }
}
