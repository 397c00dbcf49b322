/*
 * Request with a uin at tag 0 and a type at tag 1; both are written every time, even when zero,
 * and both are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGuidePageRecommPindaoReq extends JceStruct
{
    public long uin = 0L;
    public int type = 0;

    public TGetGuidePageRecommPindaoReq()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(uin, 0);
        jceoutputstream.write(type, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        uin = jceinputstream.read(uin, 0, true);
        type = jceinputstream.read(type, 1, true);
    }
}
