/*
 * Sends a comment id and a count as tags 0 and 1. Both are always written, so a count of 0 still
 * travels, and readFrom marks both as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPraiseTopicCommentReq extends JceStruct {
    public long comment_id = 0;
    public int number = 0;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.comment_id, 0);
        jceOutputStream.write(this.number, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.comment_id = jceInputStream.read(this.comment_id, 0, true);
        this.number = jceInputStream.read(this.number, 1, true);
    }
}
