/*
 * Request struct with a single new_game_id at tag 0, written every time and read back as required,
 * even when it is 0L.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGameTotalRatesReq extends JceStruct
{
    public long new_game_id = 0L;

    public TGetGameTotalRatesReq()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(new_game_id, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        new_game_id = jceinputstream.read(new_game_id, 0, true);
    }
}
