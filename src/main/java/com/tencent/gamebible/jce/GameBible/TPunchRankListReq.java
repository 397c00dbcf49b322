/*
 * Holds a pindao_id, a start_index and a size as optional JCE tags 0 to 2; each is written only
 * when non-zero and readFrom keeps the current value for any missing tag, so a request with
 * start_index 0 sends no tag 1 at all.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPunchRankListReq extends JceStruct
{
    public long pindao_id;
    public int start_index;
    public int size;
    
    public TPunchRankListReq() {
        this.pindao_id = 0L;
        this.start_index = 0;
        this.size = 0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.pindao_id != 0L) {
            jceOutputStream.write(this.pindao_id, 0);
        }
        if (this.start_index != 0) {
            jceOutputStream.write(this.start_index, 1);
        }
        if (this.size != 0) {
            jceOutputStream.write(this.size, 2);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.pindao_id = jceInputStream.read(this.pindao_id, 0, false);
        this.start_index = jceInputStream.read(this.start_index, 1, false);
        this.size = jceInputStream.read(this.size, 2, false);
    }
}
