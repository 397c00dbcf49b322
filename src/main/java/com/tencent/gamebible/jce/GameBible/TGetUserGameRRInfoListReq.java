/*
 * Paging request that names a game by new_game_id, with a start_index, as JCE tags 0 to 2. The
 * game id and start index are required; page_size is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserGameRRInfoListReq extends JceStruct
{

    public TGetUserGameRRInfoListReq()
    {
        new_game_id = 0L;
        start_index = 0L;
        page_size = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(new_game_id, 0);
        jceoutputstream.write(start_index, 1);
        // A page_size of 0 is left out of the encoding. When tag 2 is missing on reading, readFrom
        // keeps the value passed in, which is 0 after construction.
        if (page_size != 0)
        {
            jceoutputstream.write(page_size, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        new_game_id = jceinputstream.read(new_game_id, 0, true);
        start_index = jceinputstream.read(start_index, 1, true);
        page_size = jceinputstream.read(page_size, 2, false);
    }

    public long new_game_id;
    public long start_index;
    public int page_size;
}
