/*
 * Sends the newest message timestamp already known as optional JCE tag 0; a zero timestamp is not
 * written, and readFrom then keeps the fallback it passes in.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPushLiveChatReq extends JceStruct {
    /**
     * 已知消息最大时间戳
     */
    public long latestTimestamp = 0L;

    public TPushLiveChatReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (latestTimestamp != 0L) {
            jceoutputstream.write(latestTimestamp, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        latestTimestamp = jceinputstream.read(latestTimestamp, 0, false);
    }
}
