/*
 * Holds a game id and name as JCE tags 0 and 1, writing the id only when it is non-zero and the
 * name whenever it is non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicGame
    extends JceStruct
{

    public String game_name;
    public long game_id;

    public TTopicGame()
    {
        game_id = 0L;
        game_name = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (game_id != 0L)
        {
            jceoutputstream.write(game_id, 0);
        }
        if (game_name != null)
        {
            jceoutputstream.write(game_name, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // A missing tag 0 leaves game_id at its current value, which is 0 on a fresh object.
        game_id = jceinputstream.read(game_id, 0, false);
        game_name = jceinputstream.readString(1, false);
    }
}
