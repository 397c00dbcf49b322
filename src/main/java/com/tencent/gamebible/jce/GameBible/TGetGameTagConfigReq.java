/*
 * Request struct with one optional game_id at tag 0; a game_id of 0L is not written at all, and
 * readFrom treats the tag as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGameTagConfigReq extends JceStruct
{
    public long game_id = 0L;

    public TGetGameTagConfigReq()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (game_id != 0L)
            jceoutputstream.write(game_id, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        game_id = jceinputstream.read(game_id, 0, false);
    }
}
