/*
 * Report request for a pictext item, with the id at tag 1 and the reason at tag 2 and no tag 0.
 * Both are always written and both are required when decoding.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TReportPictextReq extends JceStruct
{
    public long pictext_id = 0L;
    public String reason = "";

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.pictext_id, 1);
        jceos.write(this.reason, 2);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.pictext_id = jceis.read(this.pictext_id, 1, true);

        this.reason = jceis.readString(2, true);

    }

}
