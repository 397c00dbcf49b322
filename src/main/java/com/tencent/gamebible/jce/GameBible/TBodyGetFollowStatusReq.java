/*
 * Asks for the follow status of one tag, sending the int tag_id as required JCE tag 0, which
 * writeTo and readFrom both use.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFollowStatusReq extends JceStruct {
    public int tag_id = 0;

    public TBodyGetFollowStatusReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.tag_id, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.tag_id = jceinputstream.read(this.tag_id, 0, true);
    }
}
