/*
 * Serializes content, a comment_id and a topic_id as required JCE tags 0 to 2, then an optional
 * to_uid, to_subreply_id and TAtItem list at tags 3 to 5. writeTo always sends the three required
 * fields and drops zero ids and a null list. readFrom follows the same tag order and decodes the
 * list through a one-element prototype shared by all instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPublishTopicSubreplyReq extends JceStruct
{
    static ArrayList<TAtItem> cache_at_list;
    public String content;
    public long comment_id;
    public long topic_id;
    public long to_uid;
    public long to_subreply_id;
    public ArrayList<TAtItem> at_list;
    
    public TPublishTopicSubreplyReq() {
        this.content = "";
        this.comment_id = 0L;
        this.topic_id = 0L;
        this.to_uid = 0L;
        this.to_subreply_id = 0L;
        this.at_list = null;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.content, 0);
        jceOutputStream.write(this.comment_id, 1);
        jceOutputStream.write(this.topic_id, 2);
        // An id of 0 is treated as unset; readFrom keeps the current value when the tag is absent,
        // so a new object reads 0.
        if (this.to_uid != 0L) {
            jceOutputStream.write(this.to_uid, 3);
        }
        if (this.to_subreply_id != 0L) {
            jceOutputStream.write(this.to_subreply_id, 4);
        }
        if (this.at_list != null) {
            jceOutputStream.write(this.at_list, 5);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.content = jceInputStream.readString(0, true);
        this.comment_id = jceInputStream.read(this.comment_id, 1, true);
        this.topic_id = jceInputStream.read(this.topic_id, 2, true);
        this.to_uid = jceInputStream.read(this.to_uid, 3, false);
        this.to_subreply_id = jceInputStream.read(this.to_subreply_id, 4, false);
        // Built on the first decode and reused; its TAtItem is only a type template for tag 5.
        if (TPublishTopicSubreplyReq.cache_at_list == null) {
            TPublishTopicSubreplyReq.cache_at_list = new ArrayList<TAtItem>();
            TAtItem item = new TAtItem();
            TPublishTopicSubreplyReq.cache_at_list.add(item);
        }
        this.at_list = (ArrayList) jceInputStream.read(TPublishTopicSubreplyReq.cache_at_list, 5, false);
    }
    
    static {
        TPublishTopicSubreplyReq.cache_at_list = null;
    }
}
