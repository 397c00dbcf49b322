/*
 * Holds a refreshed token reply as five required JCE tags, 0 to 4, with no optional field, unlike
 * the get-token reply, which adds a sixth.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyRefreshWeChatAccessTokenRsp extends JceStruct {
    public String access_token = "";
    public int expires_in = 0;
    public String openid = "";
    public String refresh_token = "";
    public String scope = "";

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.access_token, 0);
        jceoutputstream.write(this.expires_in, 1);
        // refresh_token takes tag 2 and openid takes tag 3, which differs from field declaration
        // order, and readFrom repeats that mapping.
        jceoutputstream.write(this.refresh_token, 2);
        jceoutputstream.write(this.openid, 3);
        jceoutputstream.write(this.scope, 4);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.access_token = jceinputstream.readString(0, true);
        this.expires_in = jceinputstream.read(this.expires_in, 1, true);
        this.refresh_token = jceinputstream.readString(2, true);
        this.openid = jceinputstream.readString(3, true);
        this.scope = jceinputstream.readString(4, true);
    }
}
