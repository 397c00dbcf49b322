/*
 * Response with two int counts at required JCE tags 0 and 1, written even when zero because
 * readFrom demands that both tags be present.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetHasNewMsgRsp extends JceStruct {
    public int new_msg_num = 0;
    public int msg_num = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.new_msg_num, 0);
        os.write(this.msg_num, 1);
    }

    public void readFrom(JceInputStream is) {
        this.new_msg_num = is.read(this.new_msg_num, 0, true);
        this.msg_num = is.read(this.msg_num, 1, true);
    }
}
