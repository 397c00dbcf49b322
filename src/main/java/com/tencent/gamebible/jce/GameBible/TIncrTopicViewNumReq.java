/*
 * Request with a single topic_id under JCE tag 0. It is written only when nonzero and read as
 * optional, so an id of 0 produces an empty struct.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TIncrTopicViewNumReq extends JceStruct {

    public long topic_id;

    public TIncrTopicViewNumReq() {
        this.topic_id = 0L;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.topic_id != 0) {
            _os.write(this.topic_id, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.topic_id = _is.read(this.topic_id, 0, false);
    }
}
