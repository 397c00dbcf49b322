/*
 * Encodes a request to consume a number of a free item for an anchor, a TV id and an optional
 * stream id. writeTo puts each field under a numbered JCE tag, and readFrom reads the same tags
 * back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyConsumeFreeItemReq extends JceStruct {
    public int iItemId = 0;
    public int iItemNum = 0;
    public long lAnchorUid = 0;
    public long lTVId = 0;
    public String sStreamId = "";

    public TBodyConsumeFreeItemReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iItemId, 0);
        jceoutputstream.write(this.iItemNum, 1);
        jceoutputstream.write(this.lAnchorUid, 2);
        jceoutputstream.write(this.lTVId, 3);
        // Tag 4 is skipped when the string is null. readFrom reads tag 4 as optional, so a message
        // without a stream id still decodes.
        if(this.sStreamId != null)
            jceoutputstream.write(this.sStreamId, 4);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iItemId = jceinputstream.read(this.iItemId, 0, true);
        this.iItemNum = jceinputstream.read(this.iItemNum, 1, true);
        this.lAnchorUid = jceinputstream.read(this.lAnchorUid, 2, true);
        this.lTVId = jceinputstream.read(this.lTVId, 3, true);
        this.sStreamId = jceinputstream.readString(4, false);
    }
}
