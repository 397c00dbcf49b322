/*
 * Reply holding a list of topic details at tag 0; writeTo skips a null list, and readFrom reads it
 * as optional, using a static one-element prototype whose TTopicInfo fixes the element type.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBatchGetTopicRsp extends JceStruct {
    static ArrayList<TTopicInfo> cache_topic_details = null;
    public ArrayList<TTopicInfo> topic_details = null;

    public TBatchGetTopicRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.topic_details != null) {
            jceOutputStream.write(this.topic_details, 0);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built lazily once and shared by all instances of this class.
        if (cache_topic_details == null) {
            cache_topic_details = new ArrayList();
            TTopicInfo info = new TTopicInfo();
            cache_topic_details.add(info);
        }

        this.topic_details = (ArrayList) jceInputStream.read(cache_topic_details, 0, false);
    }
}
