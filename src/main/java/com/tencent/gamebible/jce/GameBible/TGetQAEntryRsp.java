/*
 * Response holding one optional schema string as JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQAEntryRsp extends JceStruct {
    public String schema = "";

    public TGetQAEntryRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only a non-null schema is written, so a null field produces a body with no tags at all.
        if (this.schema != null) {
            jceOutputStream.write(this.schema, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.schema = jceInputStream.readString(0, false);
    }
}
