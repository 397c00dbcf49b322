/*
 * Reply holding only the int ret as required tag 0; it is written even when zero, and readFrom
 * requires it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TReportReceivedMaxMsgSeqRsp extends JceStruct
{
    public int ret = 0;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.ret, 0);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.ret = jceis.read(this.ret, 0, true);

    }

}
