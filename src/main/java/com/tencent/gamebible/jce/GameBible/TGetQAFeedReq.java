/*
 * Paged QA feed request for one game: game_id, index and size are optional JCE tags 0 to 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQAFeedReq extends JceStruct {
    public long game_id = 0L;
    public int index = 0;
    public int size = 0;

    public TGetQAFeedReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Zero fields are skipped and decode back as 0, so a first page with index 0 and size 10
        // sends only tags 0 and 2.
        if (this.game_id != 0L) {
            jceOutputStream.write(this.game_id, 0);
        }
        if (this.index != 0) {
            jceOutputStream.write(this.index, 1);
        }
        if (this.size != 0) {
            jceOutputStream.write(this.size, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.game_id = jceInputStream.read(this.game_id, 0, false);
        this.index = jceInputStream.read(this.index, 1, false);
        this.size = jceInputStream.read(this.size, 2, false);
    }
}
