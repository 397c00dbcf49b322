/*
 * Request for a page of comments on one topic: topic_id is always written and required, while
 * start_index, page_size and rank_type are optional and sent only when nonzero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTopicCommentListReq extends JceStruct {

    public long topic_id;
    public long start_index;
    public int page_size;
    public int rank_type;

    public TGetTopicCommentListReq() {
        topic_id = 0L;
        start_index = 0L;
        page_size = 0;
        rank_type = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(topic_id, 0);
        // Skipping zeros loses nothing for a fresh reader, whose fields also start at 0; for
        // example, page_size 0 sends no tag 2 and reads back as 0.
        if (start_index != 0L) {
            jceoutputstream.write(start_index, 1);
        }
        if (page_size != 0) {
            jceoutputstream.write(page_size, 2);
        }
        if (rank_type != 0) {
            jceoutputstream.write(rank_type, 3);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        topic_id = jceinputstream.read(topic_id, 0, true);
        start_index = jceinputstream.read(start_index, 1, false);
        page_size = jceinputstream.read(page_size, 2, false);
        rank_type = jceinputstream.read(rank_type, 3, false);
    }
}
