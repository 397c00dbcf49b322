/*
 * Sends a single topic_id as required tag 0, written even when it is zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSendHeartReq extends JceStruct
{
    public long topic_id = 0L;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.topic_id, 0);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.topic_id = jceis.read(this.topic_id, 0, true);

    }

}
