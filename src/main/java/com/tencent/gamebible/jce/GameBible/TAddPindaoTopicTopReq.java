/*
 * Request naming a topic and a pindao by id; both ids are always written, at tags 0 and 1, and
 * readFrom marks both as required, so the two methods must keep those tags in step.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAddPindaoTopicTopReq extends JceStruct {
    public long topic_id = 0;
    public long pindao_id = 0;

    public TAddPindaoTopicTopReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.topic_id, 0);
        jceOutputStream.write(this.pindao_id, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.topic_id = jceInputStream.read(this.topic_id, 0, true);
        this.pindao_id = jceInputStream.read(this.pindao_id, 1, true);
    }
}
