/*
 * Request carrying one pictext_id at JCE tag 0. writeTo always emits it and readFrom treats it as
 * required, so the tag must be present.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSetPictextEliteReq extends JceStruct {

    public long pictext_id;

    public TSetPictextEliteReq() {
        pictext_id = 0l;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(pictext_id, 0);
    }

    public void readFrom(JceInputStream _is) {
        pictext_id = _is.read(pictext_id, 0, true);
    }
}
