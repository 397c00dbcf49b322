/*
 * Serializes comment content and a topic_id as required JCE tags 0 and 1, followed by an optional
 * comment_type, video_timepoint and TAtItem list at tags 2 to 4. writeTo always sends the two
 * required fields and drops zero ints and a null list. readFrom reads in the same tag order and
 * decodes the list through a static prototype built on first use.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPublishTopicCommentReq extends JceStruct
{
    /**
     * Belongs to this class alone, even though other request classes hold an identical TAtItem
     * prototype.
     */
    static ArrayList<TAtItem> cache_at_list;
    public String content;
    public long topic_id;
    public int comment_type;
    public int video_timepoint;
    public ArrayList<TAtItem> at_list;
    
    public TPublishTopicCommentReq() {
        this.content = "";
        this.topic_id = 0L;
        this.comment_type = 0;
        this.video_timepoint = 0;
        this.at_list = null;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.content, 0);
        jceOutputStream.write(this.topic_id, 1);
        // A zero comment_type or video_timepoint is omitted; readFrom then keeps the field's
        // current value, which is 0 on a new object.
        if (this.comment_type != 0) {
            jceOutputStream.write(this.comment_type, 2);
        }
        if (this.video_timepoint != 0) {
            jceOutputStream.write(this.video_timepoint, 3);
        }
        if (this.at_list != null) {
            jceOutputStream.write(this.at_list, 4);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.content = jceInputStream.readString(0, true);
        this.topic_id = jceInputStream.read(this.topic_id, 1, true);
        this.comment_type = jceInputStream.read(this.comment_type, 2, false);
        this.video_timepoint = jceInputStream.read(this.video_timepoint, 3, false);
        if (TPublishTopicCommentReq.cache_at_list == null) {
            TPublishTopicCommentReq.cache_at_list = new ArrayList<TAtItem>();
            TAtItem item = new TAtItem();
            TPublishTopicCommentReq.cache_at_list.add(item);
        }
        this.at_list = (ArrayList) jceInputStream.read(TPublishTopicCommentReq.cache_at_list, 4, false);
    }
    
    static {
        TPublishTopicCommentReq.cache_at_list = null;
    }
}
