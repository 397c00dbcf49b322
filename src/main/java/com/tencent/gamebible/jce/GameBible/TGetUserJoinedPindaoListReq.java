/*
 * Request for the pindao list a user has joined, starting at iStartIndex (tag 0) for the user lUin
 * (tag 1). Both tags are always written, zeros included, and both are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserJoinedPindaoListReq extends JceStruct
{

    public TGetUserJoinedPindaoListReq()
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
