/*
 * Encodes a sub-reply page request: topic_id and comment_id are always written and required, while
 * start_index, page_size and rank_type are optional and written only when non-zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTopicSubreplyListReq extends JceStruct
{

    public TGetTopicSubreplyListReq()
    {
        topic_id = 0L;
        comment_id = 0L;
        start_index = 0L;
        page_size = 0;
        rank_type = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(topic_id, 0);
        jceoutputstream.write(comment_id, 1);
        // Zero values are left off the wire, and a fresh instance reading such a message keeps the
        // constructor's zero; for example, page_size 0 round-trips as 0 without tag 3 being
        // present.
        if(start_index != 0L)
            jceoutputstream.write(start_index, 2);
        if(page_size != 0)
            jceoutputstream.write(page_size, 3);
        if(rank_type != 0)
            jceoutputstream.write(rank_type, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        topic_id = jceinputstream.read(topic_id, 0, true);
        comment_id = jceinputstream.read(comment_id, 1, true);
        // The current field value is passed as the default, so an absent tag leaves the field as
        // it was before readFrom.
        start_index = jceinputstream.read(start_index, 2, false);
        page_size = jceinputstream.read(page_size, 3, false);
        rank_type = jceinputstream.read(rank_type, 4, false);
    }

    public long topic_id;
    public long comment_id;
    public long start_index;
    public int page_size;
    public int rank_type;
}
