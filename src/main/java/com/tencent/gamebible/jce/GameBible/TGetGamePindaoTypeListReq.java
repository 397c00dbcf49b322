/*
 * Request struct carrying one gameId, always encoded at tag 0 and decoded as required, so the
 * field is sent even when it is 0L.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGamePindaoTypeListReq extends JceStruct
{
    public long gameId = 0L;

    public TGetGamePindaoTypeListReq()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(gameId, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        gameId = jceinputstream.read(gameId, 0, true);
    }
}
