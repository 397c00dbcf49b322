/*
 * Encodes iStartIndex (tag 0, int) and lUin (tag 1, long); writeTo always emits both, and readFrom
 * requires both, so decoding fails if either tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserCreatedPindaoListReq extends JceStruct
{

    public TGetUserCreatedPindaoListReq()
    {
        iStartIndex = 0;
        lUin = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iStartIndex, 0);
        jceoutputstream.write(lUin, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        iStartIndex = jceinputstream.read(iStartIndex, 0, true);
        lUin = jceinputstream.read(lUin, 1, true);
    }

    public int iStartIndex;
    public long lUin;
}
