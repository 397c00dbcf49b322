/*
 * Topic report request with topic_id at tag 0 and reason at tag 1; both are written every time and
 * both must be present when decoding.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TReportTopicReq extends JceStruct
{
    public long topic_id = 0L;
    public String reason = "";

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.topic_id, 0);
        jceos.write(this.reason, 1);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.topic_id = jceis.read(this.topic_id, 0, true);

        this.reason = jceis.readString(1, true);

    }

}
