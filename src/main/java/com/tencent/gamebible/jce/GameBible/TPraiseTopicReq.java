/*
 * Uses the same layout as the topic comment praise request but is keyed by a topic id: a long at
 * tag 0 and an int at tag 1, both always written and both read with the required flag set.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPraiseTopicReq extends JceStruct {
    public long topic_id = 0;
    public int number = 0;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.topic_id, 0);
        jceOutputStream.write(this.number, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.topic_id = jceInputStream.read(this.topic_id, 0, true);
        this.number = jceInputStream.read(this.number, 1, true);
    }
}
