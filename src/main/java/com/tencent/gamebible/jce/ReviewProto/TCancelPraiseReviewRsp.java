/*
 * Holds a single int ret at optional JCE tag 0. A ret of 0 is omitted on write, and a reader on a
 * fresh object then sees 0 from the constructor.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelPraiseReviewRsp extends JceStruct
{

    public int ret;

    public TCancelPraiseReviewRsp()
    {
        ret = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(ret != 0)
            jceoutputstream.write(ret, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        ret = jceinputstream.read(ret, 0, false);
    }
}
