/*
 * Carries a single long, recevied_max_seq, as required tag 0. It is written unconditionally, so
 * even a value of 0 is sent, and readFrom demands it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TReportReceivedMaxMsgSeqReq extends JceStruct
{
    public long recevied_max_seq = 0l;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.recevied_max_seq, 0);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.recevied_max_seq = jceis.read(this.recevied_max_seq, 0, true);

    }

}
