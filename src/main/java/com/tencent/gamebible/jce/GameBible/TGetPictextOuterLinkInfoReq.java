/*
 * Request naming one pictext outer link by a string id, sent at tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPictextOuterLinkInfoReq extends JceStruct {
    public String outlink_id = "";

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.outlink_id, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Read as required, so tag 0 must be present in the stream for decoding to succeed.
        this.outlink_id = jceInputStream.readString(0, true);
    }
}
