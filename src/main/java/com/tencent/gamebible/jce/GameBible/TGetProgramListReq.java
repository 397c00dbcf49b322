/*
 * Request carrying one tvId as JCE tag 0; it is written even when it is 0 and is required when
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetProgramListReq extends JceStruct {
    public long tvId = 0L;

    public TGetProgramListReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tvId, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.tvId = jceInputStream.read(this.tvId, 0, true);
    }
}
