/*
 * Request struct holding a single game id, always written under tag 0, even when it is 0L, and
 * read back as a required field.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGamePindaoCollectionReq extends JceStruct
{
    public long lGameId = 0L;

    public TGetGamePindaoCollectionReq()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(lGameId, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        lGameId = jceinputstream.read(lGameId, 0, true);
    }
}
