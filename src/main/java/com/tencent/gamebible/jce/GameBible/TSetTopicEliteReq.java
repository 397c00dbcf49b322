/*
 * Request carrying one topic_id at JCE tag 0, always written and read back as a required field.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSetTopicEliteReq extends JceStruct {

    public long topic_id;

    public TSetTopicEliteReq() {
        topic_id = 0l;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(topic_id, 0);
    }

    public void readFrom(JceInputStream _is) {
        topic_id = _is.read(topic_id, 0, true);
    }
}
