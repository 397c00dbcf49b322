/*
 * Wraps a single uid under JCE tag 0. A uid of 0 is not written, and the optional read leaves the
 * field at its current value, which is 0 on a fresh object.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THasNewFansReq extends JceStruct {

    public long uid;

    public THasNewFansReq() {
        this.uid = 0L;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.uid != 0) {
            _os.write(this.uid, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
    }
}
