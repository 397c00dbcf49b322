/*
 * Request holding a single user id, written at JCE tag 0 even when zero and read back as required,
 * so decoding needs that tag present.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSetLiveManagerReq extends JceStruct {

    public long userId;

    public TSetLiveManagerReq() {
        userId = 0l;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(userId, 0);
    }

    public void readFrom(JceInputStream _is) {
        userId = _is.read(userId, 0, true);
    }
}
