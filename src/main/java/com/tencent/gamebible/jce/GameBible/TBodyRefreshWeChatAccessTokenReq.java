/*
 * Sends a single refresh_token string as required JCE tag 0, which readFrom reads back from the
 * same tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyRefreshWeChatAccessTokenReq extends JceStruct {
    public String refresh_token = "";

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.refresh_token, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.refresh_token = jceinputstream.readString(0, true);
    }
}
