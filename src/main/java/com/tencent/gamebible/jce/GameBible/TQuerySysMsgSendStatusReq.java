package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 查询下发状态
 */
public final class TQuerySysMsgSendStatusReq extends JceStruct {
    /**
     * 下发状态
     */
    public int send_status = 0;

    public TQuerySysMsgSendStatusReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(send_status, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        send_status = jceinputstream.read(send_status, 0, true);
    }
}
