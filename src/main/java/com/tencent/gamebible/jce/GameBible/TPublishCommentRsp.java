/*
 * Returns the new comment's id at required tag 0, along with an optional nested comment struct and
 * two optional ints at tags 1 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishCommentRsp extends JceStruct {
    static TPictextCommentInfo cache_comment_info = null;
    public long comment_id = 0;
    public TPictextCommentInfo comment_info = null;
    public int remain_count = 0;
    public int add_score = 0;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.comment_id, 0);
        if (this.comment_info != null) {
            jceOutputStream.write(this.comment_info, 1);
        }
        // Counts of 0 are left out, so a reply with both counts at 0 carries only tag 0 and, when
        // comment_info is non-null, tag 1.
        if (this.remain_count != 0) {
            jceOutputStream.write(this.remain_count, 2);
        }
        if (this.add_score != 0) {
            jceOutputStream.write(this.add_score, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.comment_id = jceInputStream.read(this.comment_id, 0, true);
        // The shared prototype is created on the first read; it only tells read which struct type
        // sits at tag 1.
        if (cache_comment_info == null) {
            cache_comment_info = new TPictextCommentInfo();
        }
        this.comment_info = (TPictextCommentInfo) jceInputStream.read(cache_comment_info, 1, false);
        this.remain_count = jceInputStream.read(this.remain_count, 2, false);
        this.add_score = jceInputStream.read(this.add_score, 3, false);
    }
}
