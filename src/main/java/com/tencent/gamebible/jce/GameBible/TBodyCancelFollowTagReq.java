/*
 * Request carrying one tag id at JCE tag 0; a zero id is not written, and readFrom treats the tag
 * as optional, keeping the current value (0 on a fresh object) when it is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCancelFollowTagReq extends JceStruct {
    public int tagId = 0;

    public TBodyCancelFollowTagReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tagId != 0) {
            jceOutputStream.write(this.tagId, 0);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        this.tagId = jceInputStream.read(this.tagId, 0, false);
    }
}
