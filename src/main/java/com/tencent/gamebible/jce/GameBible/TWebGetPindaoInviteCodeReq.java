/*
 * Wraps a single pindao_id string under JCE tag 0, which writeTo serializes and readFrom reads
 * back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TWebGetPindaoInviteCodeReq extends JceStruct {
    public String pindao_id;

    public TWebGetPindaoInviteCodeReq() {
        this.pindao_id = "";
    }

    public void writeTo(JceOutputStream out) {
        // A null id writes nothing, and the reader accepts the missing tag 0 because the read is
        // not marked required.
        if (this.pindao_id != null) {
            out.write(this.pindao_id, 0);
        }
    }

    public void readFrom(JceInputStream in) {
        this.pindao_id = in.readString(0, false);
    }
}
