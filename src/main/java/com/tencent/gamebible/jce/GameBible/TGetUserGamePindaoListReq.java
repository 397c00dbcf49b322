/*
 * Encodes a required iStartIndex at tag 0 and an optional lGameId at tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserGamePindaoListReq extends JceStruct
{

    public TGetUserGamePindaoListReq()
    {
        iStartIndex = 0;
        lGameId = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iStartIndex, 0);
        // lGameId is written only when non-zero; a fresh instance reading a message without tag 1
        // keeps 0.
        if(lGameId != 0L)
            jceoutputstream.write(lGameId, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        iStartIndex = jceinputstream.read(iStartIndex, 0, true);
        lGameId = jceinputstream.read(lGameId, 1, false);
    }

    public int iStartIndex;
    public long lGameId;
}
