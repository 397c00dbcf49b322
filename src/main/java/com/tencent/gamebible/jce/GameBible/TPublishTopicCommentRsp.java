/*
 * Carries a comment_id as required JCE tag 0, then an optional TTopicCommentBaseInfo, add_score
 * and user_level at tags 1 to 3. writeTo always writes the id and skips a null info or zero
 * counts. readFrom requires tag 0 and decodes tag 1 through a TTopicCommentBaseInfo prototype that
 * the first decode creates and every instance shares.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishTopicCommentRsp extends JceStruct
{
    static TTopicCommentBaseInfo cache_comment_info;
    public long comment_id;
    public TTopicCommentBaseInfo comment_info;
    public int add_score;
    public int user_level;
    
    public TPublishTopicCommentRsp() {
        this.comment_id = 0L;
        this.comment_info = null;
        this.add_score = 0;
        this.user_level = 0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Written even when 0, unlike tags 1 to 3, so the required read of tag 0 always finds it.
        jceOutputStream.write(this.comment_id, 0);
        if (this.comment_info != null) {
            jceOutputStream.write(this.comment_info, 1);
        }
        if (this.add_score != 0) {
            jceOutputStream.write(this.add_score, 2);
        }
        if (this.user_level != 0) {
            jceOutputStream.write(this.user_level, 3);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.comment_id = jceInputStream.read(this.comment_id, 0, true);
        if (TPublishTopicCommentRsp.cache_comment_info == null) {
            TPublishTopicCommentRsp.cache_comment_info = new TTopicCommentBaseInfo();
        }
        this.comment_info = (TTopicCommentBaseInfo) jceInputStream.read(TPublishTopicCommentRsp.cache_comment_info, 1, false);
        this.add_score = jceInputStream.read(this.add_score, 2, false);
        this.user_level = jceInputStream.read(this.user_level, 3, false);
    }
    
    static {
        TPublishTopicCommentRsp.cache_comment_info = null;
    }
}
