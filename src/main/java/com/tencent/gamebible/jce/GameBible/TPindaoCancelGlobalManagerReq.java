/*
 * Request carrying one user id on tag 0. It is always written and required on read, so an id of 0
 * is still sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoCancelGlobalManagerReq extends JceStruct {
    public long userId = 0;

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.userId = _is.read(this.userId, 0, true);
    }
}
