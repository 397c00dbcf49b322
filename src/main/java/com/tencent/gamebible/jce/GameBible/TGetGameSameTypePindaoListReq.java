/*
 * Paged request for one game's pindao lists: gameId, type, startIndex and pageSize go under tags 0
 * to 3, all written without checks and all required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGameSameTypePindaoListReq extends JceStruct
{
    public long gameId = 0L;
    public int type = 0;
    public int startIndex = 0;
    public int pageSize = 0;

    public TGetGameSameTypePindaoListReq()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(gameId, 0);
        jceoutputstream.write(type, 1);
        jceoutputstream.write(startIndex, 2);
        jceoutputstream.write(pageSize, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The reads follow tag order 0 to 3, the same order writeTo uses.
        gameId = jceinputstream.read(gameId, 0, true);
        type = jceinputstream.read(type, 1, true);
        startIndex = jceinputstream.read(startIndex, 2, true);
        pageSize = jceinputstream.read(pageSize, 3, true);
    }
}
