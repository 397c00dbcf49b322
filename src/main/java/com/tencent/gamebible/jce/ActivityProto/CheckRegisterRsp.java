/*
 * JCE response holding one boolean at tag 0, which defaults to true.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckRegisterRsp extends JceStruct {

    public boolean result = true;

    public CheckRegisterRsp() {
    }

    public void writeTo(JceOutputStream os) {
        // Only false is written; a missing tag reads back as the receiver's current value, true on
        // a fresh object.
        if (!this.result) {
            os.write(this.result, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        this.result = is.read(this.result, 0, false);
    }
}
