/*
 * Encodes a comment id at required tag 0, plus two optional ints that are written only when they
 * differ from their initial values.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPraisePindaoCommentReq extends JceStruct {
    public long comment_id = 0;
    public int is_unlimited = 0;
    public int this_praise_num = 1;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.comment_id, 0);
        if (this.is_unlimited != 0) {
            jceOutputStream.write(this.is_unlimited, 1);
        }
        // Omitting a count of 1 still round-trips, because readFrom passes the field's current
        // value as the fallback. That value is 1 on a fresh instance, but on a reused object it is
        // whatever was left there.
        if (this.this_praise_num != 1) {
            jceOutputStream.write(this.this_praise_num, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.comment_id = jceInputStream.read(this.comment_id, 0, true);
        this.is_unlimited = jceInputStream.read(this.is_unlimited, 1, false);
        this.this_praise_num = jceInputStream.read(this.this_praise_num, 2, false);
    }
}
