/*
 * Returns the user's highest message sequence number as required JCE tag 0, written even when it
 * is zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 红点信息
 */
public final class TPushRedDotRsp extends JceStruct {
    /**
     * 用户消息最大序列号
     */
    public long user_max_seq = 0L;

    public TPushRedDotRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(user_max_seq, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        user_max_seq = jceinputstream.read(user_max_seq, 0, true);
    }
}
