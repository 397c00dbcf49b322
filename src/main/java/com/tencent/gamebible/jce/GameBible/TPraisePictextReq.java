/*
 * Serializes two required fields through the JCE stream, a long at tag 1 and an int at tag 2.
 * Numbering starts at 1, so tag 0 is unused, and any peer must use the same numbers.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPraisePictextReq extends JceStruct {
    public long pictext_id = 0;
    public int praise_number = 0;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.pictext_id, 1);
        jceOutputStream.write(this.praise_number, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.pictext_id = jceInputStream.read(this.pictext_id, 1, true);
        this.praise_number = jceInputStream.read(this.praise_number, 2, true);
    }
}
