/*
 * Request naming a pindaoId, a userId and an int type at JCE tags 0 to 2. All three are always
 * written, zeros included, and readFrom requires each tag in that order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSetPindaoManagerReq extends JceStruct {

    public long pindaoId;
    public long userId;
    public int type;

    public TSetPindaoManagerReq() {
        pindaoId = 0l;
        userId = 0l;
        type = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(pindaoId, 0);
        _os.write(userId, 1);
        _os.write(type, 2);
    }

    public void readFrom(JceInputStream _is) {
        pindaoId = _is.read(pindaoId, 0, true);
        userId = _is.read(userId, 1, true);
        type = _is.read(type, 2, true);
    }
}
