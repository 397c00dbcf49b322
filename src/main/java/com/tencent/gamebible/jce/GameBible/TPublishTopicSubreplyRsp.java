/*
 * Holds a subreply_id as required JCE tag 0, plus an optional TTopicCommentBaseInfo at tag 1 and
 * add_score at tag 2. The id is always written and must be present when reading. The info is
 * skipped when null and decoded through a TTopicCommentBaseInfo prototype created on the first
 * readFrom and shared by every instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishTopicSubreplyRsp extends JceStruct
{
    static TTopicCommentBaseInfo cache_subreply_info;
    public long subreply_id;
    public TTopicCommentBaseInfo subreply_info;
    public int add_score;
    
    public TPublishTopicSubreplyRsp() {
        this.subreply_id = 0L;
        this.subreply_info = null;
        this.add_score = 0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.subreply_id, 0);
        if (this.subreply_info != null) {
            jceOutputStream.write(this.subreply_info, 1);
        }
        // A zero score is not sent, and readFrom then leaves the current value in place.
        if (this.add_score != 0) {
            jceOutputStream.write(this.add_score, 2);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.subreply_id = jceInputStream.read(this.subreply_id, 0, true);
        if (TPublishTopicSubreplyRsp.cache_subreply_info == null) {
            TPublishTopicSubreplyRsp.cache_subreply_info = new TTopicCommentBaseInfo();
        }
        this.subreply_info = (TTopicCommentBaseInfo) jceInputStream.read(TPublishTopicSubreplyRsp.cache_subreply_info, 1, false);
        this.add_score = jceInputStream.read(this.add_score, 2, false);
    }
    
    static {
        TPublishTopicSubreplyRsp.cache_subreply_info = null;
    }
}
