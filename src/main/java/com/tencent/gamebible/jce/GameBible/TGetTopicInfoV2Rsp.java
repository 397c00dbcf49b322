/*
 * Wraps one optional TTopicInfoV2 at JCE tag 0; writeTo omits it while it is null, and readFrom
 * reads it as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTopicInfoV2Rsp extends JceStruct
{

    public TGetTopicInfoV2Rsp()
    {
        topic_detail = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(topic_detail != null)
            jceoutputstream.write(topic_detail, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
         // Built once and shared by all instances; it only names the struct type the stream should
         // decode.
         if (this.cache_topic_detail == null) 
        {
            this.cache_topic_detail = new TTopicInfoV2();
        }
        this.topic_detail = (TTopicInfoV2)jceinputstream.read(this.cache_topic_detail, 0, false);
    }

    static TTopicInfoV2 cache_topic_detail;
    public TTopicInfoV2 topic_detail;
}
