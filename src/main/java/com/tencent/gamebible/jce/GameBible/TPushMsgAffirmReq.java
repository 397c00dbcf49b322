/*
 * Acknowledges a received message by its type, stored as optional JCE tag 0; a type of 0 is never
 * written, so the receiver sees it only as an absent tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 确认收到消息
 */
public final class TPushMsgAffirmReq extends JceStruct {
    /**
     * 消息类型
     */
    public int msgType = 0;

    public TPushMsgAffirmReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (msgType != 0) {
            jceoutputstream.write(msgType, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        msgType = jceinputstream.read(msgType, 0, false);
    }
}
