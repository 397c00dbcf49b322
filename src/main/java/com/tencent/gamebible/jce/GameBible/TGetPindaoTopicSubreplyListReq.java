/*
 * Request for a page of sub-replies to one comment, encoded as JCE tags 0 to 2, with the comment
 * id and start index required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTopicSubreplyListReq extends JceStruct {
    public long comment_id = 0;
    public int iStartIndex = 0;
    public int iBatchNum = 0;

    public TGetPindaoTopicSubreplyListReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.comment_id, 0);
        jceOutputStream.write(this.iStartIndex, 1);
        // A zero batch size is left off the wire, and readFrom then keeps iBatchNum at its 0
        // default because tag 2 is optional.
        if (this.iBatchNum != 0) {
            jceOutputStream.write(this.iBatchNum, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.comment_id = jceInputStream.read(this.comment_id, 0, true);
        this.iStartIndex = jceInputStream.read(this.iStartIndex, 1, true);
        this.iBatchNum = jceInputStream.read(this.iBatchNum, 2, false);
    }
}
