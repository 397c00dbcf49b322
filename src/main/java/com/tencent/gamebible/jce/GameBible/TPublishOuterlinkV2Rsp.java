/*
 * Holds a TTopicInfo, an add_score and a new_follow_pindao count as JCE tags 0, 1 and 2. writeTo
 * omits a null topic and any count equal to 0. readFrom treats all three tags as optional and
 * keeps a count's current value when its tag is absent, so a 0 that was written as nothing still
 * reads back as 0 on a new object.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishOuterlinkV2Rsp extends JceStruct
{
    /**
     * Template for decoding tag 0, created lazily and shared by all instances.
     */
    static TTopicInfo cache_topic_info;
    public TTopicInfo topic_info;
    public int add_score;
    public int new_follow_pindao;
    
    public TPublishOuterlinkV2Rsp() {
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
        if (TPublishOuterlinkV2Rsp.cache_topic_info == null) {
            TPublishOuterlinkV2Rsp.cache_topic_info = new TTopicInfo();
        }
        this.topic_info = (TTopicInfo) jceInputStream.read(TPublishOuterlinkV2Rsp.cache_topic_info, 0, false);
        this.add_score = jceInputStream.read(this.add_score, 1, false);
        this.new_follow_pindao = jceInputStream.read(this.new_follow_pindao, 2, false);
    }
    
    static {
        TPublishOuterlinkV2Rsp.cache_topic_info = null;
    }
}
