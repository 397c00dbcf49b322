/*
 * Wraps a single sequence number as JCE tag 0; it is written even when zero, and readFrom treats
 * the tag as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送聊天落地响应
 */
public final class TPushChatMsgRsp extends JceStruct {
    /**
     * 最大消息序列号
     */
    public long max_seq = 0L;

    public TPushChatMsgRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(max_seq, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        max_seq = jceinputstream.read(max_seq, 0, true);
    }
}
