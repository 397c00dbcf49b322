/*
 * Carries a result code as optional JCE tag 0: zero is omitted when writing, and an absent tag on
 * read falls back to the field's current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPushLiveChatRsp extends JceStruct {
    public int resultCode = 0;

    public TPushLiveChatRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (resultCode != 0) {
            jceoutputstream.write(resultCode, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        resultCode = jceinputstream.read(resultCode, 0, false);
    }
}
