/*
 * JCE response holding one optional int result at tag 0.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QuizRsp extends JceStruct {

    public int result = 0;

    public QuizRsp() {
    }

    public void writeTo(JceOutputStream os) {
        // 0 is omitted and reads back as the receiver's current value, 0 on a fresh object.
        if (0 != this.result) {
            os.write(this.result, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        this.result = is.read(this.result, 0, false);
    }
}
