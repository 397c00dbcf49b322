/*
 * Report request for a pindao topic: topic_id at tag 0 is always written and required, while
 * remark at tag 1 is written only when non-null and read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TReportPindaoTopicReq extends JceStruct
{
    public long topic_id = 0L;
    public String remark = "";

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.topic_id, 0);
        if (null != this.remark)
        {
            jceos.write(this.remark, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.topic_id = jceis.read(this.topic_id, 0, true);

        this.remark = jceis.readString(1, false);

    }

}
