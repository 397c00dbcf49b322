/*
 * Has the same three fields, tags and types as TPublishOuterlinkV2Rsp: an optional TTopicInfo at
 * tag 0, and add_score and new_follow_pindao counts at tags 1 and 2. writeTo omits a null topic
 * and any zero count. readFrom treats every tag as optional and decodes the topic through a
 * TTopicInfo prototype created on first use.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishTopicRsp extends JceStruct
{
    static TTopicInfo cache_topic_info;
    public TTopicInfo topic_info;
    public int add_score;
    public int new_follow_pindao;
    
    public TPublishTopicRsp() {
        this.topic_info = null;
        this.add_score = 0;
        this.new_follow_pindao = 0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.topic_info != null) {
            jceOutputStream.write(this.topic_info, 0);
        }
        if (this.add_score != 0) {
            jceOutputStream.write(this.add_score, 1);
        }
        if (this.new_follow_pindao != 0) {
            jceOutputStream.write(this.new_follow_pindao, 2);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        // Built lazily once per class and shared, not created per instance.
        if (TPublishTopicRsp.cache_topic_info == null) {
            TPublishTopicRsp.cache_topic_info = new TTopicInfo();
        }
        this.topic_info = (TTopicInfo) jceInputStream.read(TPublishTopicRsp.cache_topic_info, 0, false);
        this.add_score = jceInputStream.read(this.add_score, 1, false);
        this.new_follow_pindao = jceInputStream.read(this.new_follow_pindao, 2, false);
    }
    
    static {
        TPublishTopicRsp.cache_topic_info = null;
    }
}
