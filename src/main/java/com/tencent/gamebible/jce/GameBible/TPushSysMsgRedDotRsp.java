/*
 * Carries a user's highest message sequence number under required JCE tag 0; it has the same
 * layout as TPushRedDotRsp but is a separate type.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPushSysMsgRedDotRsp extends JceStruct {
    /**
     * 用户消息最大序列号
     */
    public long user_max_seq = 0L;

    public TPushSysMsgRedDotRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(user_max_seq, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        user_max_seq = jceinputstream.read(user_max_seq, 0, true);
    }
}
