/*
 * Request for a page of users on one topic: topic_id, start and size go out at tags 0, 1 and 2
 * with no skipping, and readFrom requires all three in that order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetSendHeartUserListReq extends JceStruct {

    public long topic_id;
    public int start;
    public int size;

    public TGetSendHeartUserListReq() {
        topic_id = 0L;
        start = 0;
        size = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(topic_id, 0);
        jceoutputstream.write(start, 1);
        jceoutputstream.write(size, 2);
    }

    public void readFrom(JceInputStream jceinputstream) {
        topic_id = jceinputstream.read(topic_id, 0, true);
        start = jceinputstream.read(start, 1, true);
        size = jceinputstream.read(size, 2, true);
    }
}
