/*
 * Response with an average-rate string at tag 0, always written and required on read, and an
 * optional rate_count at tag 1 that is left out when it is zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGameTotalRatesRsp extends JceStruct
{
    public String ave_rate = "";
    public int rate_count = 0;

    public TGetGameTotalRatesRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(ave_rate, 0);
        if (rate_count != 0)
            jceoutputstream.write(rate_count, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        ave_rate = jceinputstream.readString(0, true);
        rate_count = jceinputstream.read(rate_count, 1, false);
    }
}
