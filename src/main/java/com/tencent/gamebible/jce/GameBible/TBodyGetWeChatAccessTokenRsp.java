/*
 * Holds a token reply of five required fields and one optional field, encoded as JCE tags 0 to 5
 * by writeTo and decoded in the same order by readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetWeChatAccessTokenRsp extends JceStruct {
    public String access_token = "";
    public int expires_in = 0;
    public String openid = "";
    public String refresh_token = "";
    public String scope = "";
    public String unionid = "";

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.access_token, 0);
        jceoutputstream.write(this.expires_in, 1);
        // Tag 2 carries refresh_token and tag 3 carries openid, which differs from declaration
        // order, so both methods must keep this mapping.
        jceoutputstream.write(this.refresh_token, 2);
        jceoutputstream.write(this.openid, 3);
        jceoutputstream.write(this.scope, 4);
        // Only unionid at tag 5 may be absent: it is skipped when null and read as optional.
        if(this.unionid != null)
            jceoutputstream.write(this.unionid, 5);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.access_token = jceinputstream.readString(0, true);
        this.expires_in = jceinputstream.read(this.expires_in, 1, true);
        this.refresh_token = jceinputstream.readString(2, true);
        this.openid = jceinputstream.readString(3, true);
        this.scope = jceinputstream.readString(4, true);
        this.unionid = jceinputstream.readString(5, false);
    }
}
