/*
 * Returns an optional nested topic struct at tag 0, which writeTo leaves out when it is null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishGQuestionRsp extends JceStruct {
    static TTopicInfo cache_topic_info = null;
    public TTopicInfo topic_info = null;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.topic_info != null) {
            jceOutputStream.write(this.topic_info, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // This lazily built static prototype is shared by every instance, and read uses it only as
        // the type template for the struct at tag 0.
        if (cache_topic_info == null) {
            cache_topic_info = new TTopicInfo();
        }
        this.topic_info = (TTopicInfo) jceInputStream.read(cache_topic_info, 0, false);
    }
}
