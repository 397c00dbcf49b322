/*
 * Holds one topic_id and encodes it as JCE tag 0; writeTo always emits it, and readFrom marks it
 * required, so decoding fails when tag 0 is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTopicInfoReq extends JceStruct
{

    public TGetTopicInfoReq()
    {
        topic_id = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(topic_id, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        topic_id = jceinputstream.read(topic_id, 0, true);
    }

    public long topic_id;
}
