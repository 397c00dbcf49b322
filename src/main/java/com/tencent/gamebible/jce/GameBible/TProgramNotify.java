/*
 * Carries one optional string at tag 0. writeTo skips it when it is null, and readFrom reads it
 * with no default, so the value it gets for an absent tag comes from the stream library rather
 * than the field initializer.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TProgramNotify extends JceStruct {
    public String custom_content = "";

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.custom_content != null) {
            jceOutputStream.write(this.custom_content, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.custom_content = jceInputStream.readString(0, false);
    }
}
