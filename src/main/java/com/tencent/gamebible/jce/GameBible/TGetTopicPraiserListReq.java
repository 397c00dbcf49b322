/*
 * Encodes a paging request of topic_id (tag 0), start_index (tag 1) and size (tag 2). All three
 * are written even when zero, and readFrom requires all three, so a message missing any of them
 * fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTopicPraiserListReq extends JceStruct
{

    public TGetTopicPraiserListReq()
    {
        topic_id = 0L;
        start_index = 0;
        size = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(topic_id, 0);
        jceoutputstream.write(start_index, 1);
        jceoutputstream.write(size, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        topic_id = jceinputstream.read(topic_id, 0, true);
        start_index = jceinputstream.read(start_index, 1, true);
        size = jceinputstream.read(size, 2, true);
    }

    public long topic_id;
    public int start_index;
    public int size;
}
