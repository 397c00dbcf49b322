/*
 * Holds two required strings, third_account_nick and third_account_face, under tags 0 and 1.
 * writeTo writes both unconditionally, and readFrom fails if either tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TThirdAccountInfo extends JceStruct {
    public String third_account_nick = "";
    public String third_account_face = "";

    public TThirdAccountInfo() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.third_account_nick, 0);
        jceoutputstream.write(this.third_account_face, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.third_account_nick = jceinputstream.readString(0, true);
        this.third_account_face = jceinputstream.readString(1, true);
    }
}
