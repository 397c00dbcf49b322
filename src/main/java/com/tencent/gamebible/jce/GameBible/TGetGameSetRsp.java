/*
 * Carries one page of TGameSetInfo entries and a next_index cursor, written under tags 0 and 1 and
 * read back with both fields optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGameSetRsp extends JceStruct
{
    /**
     * Created lazily in readFrom and shared by all instances; the single blank TGameSetInfo only
     * tells the decoder what to build for each element.
     */
    static ArrayList<TGameSetInfo> cache_game_set_list;
    public ArrayList<TGameSetInfo> game_set_list = null;
    public int next_index = 0;

    public TGetGameSetRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null list or a zero next_index is left out of the stream rather than written.
        if (game_set_list != null)
            jceoutputstream.write(game_set_list, 0);
        if (next_index != 0)
            jceoutputstream.write(next_index, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_game_set_list == null)
        {
            cache_game_set_list = new ArrayList();
            TGameSetInfo tgamesetinfo = new TGameSetInfo();
            cache_game_set_list.add(tgamesetinfo);
        }
        game_set_list = (ArrayList)jceinputstream.read(cache_game_set_list, 0, false);
        next_index = jceinputstream.read(next_index, 1, false);
    }
}
