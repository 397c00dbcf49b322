/*
 * Holds one boolean result under JCE tag 0, which is encoded only when it differs from its default
 * of true.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TWebCheckIfUserDoQuiaRsp extends JceStruct {
    public boolean done;

    public TWebCheckIfUserDoQuiaRsp() {
        this.done = true;
    }

    public void writeTo(JceOutputStream out) {
        if (!this.done) {
            out.write(this.done, 0);
        }
    }

    public void readFrom(JceInputStream in) {
        // An absent tag 0 leaves the constructor's true in place, which matches writeTo omitting
        // true.
        this.done = in.read(this.done, 0, false);
    }
}
