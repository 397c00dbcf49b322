/*
 * Sends one optional invite_code string under tag 0. writeTo skips it when null, leaving an empty
 * payload, and readFrom does not require the tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSubmitInviteCodeReq extends JceStruct {
    public String invite_code = "";

    public TSubmitInviteCodeReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.invite_code != null) {
            jceoutputstream.write(this.invite_code, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.invite_code = jceinputstream.readString(0, false);
    }
}
