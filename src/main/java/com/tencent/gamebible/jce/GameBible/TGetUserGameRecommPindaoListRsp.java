/*
 * Response carrying a list of TRecommGamePindao (required tag 0), an is_end flag (tag 1) and a
 * next_index cursor (tag 2).
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package com.tencent.gamebible.jce.GameBible:
//            TRecommGamePindao
public final class TGetUserGameRecommPindaoListRsp extends JceStruct
{

    public TGetUserGameRecommPindaoListRsp()
    {
        game_list = null;
        is_end = false;
        next_index = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(game_list, 0);
        // Only non-default values are written: is_end goes out only when true, and next_index only
        // when non-zero. For example, is_end=false with next_index=0 encodes as just the list, and
        // a fresh decoder keeps its constructor defaults for both.
        if (is_end)
        {
            jceoutputstream.write(is_end, 1);
        }
        if (next_index != 0)
        {
            jceoutputstream.write(next_index, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // A one-element prototype list lets the stream decode TRecommGamePindao elements. It is
        // built on the first read and shared statically.
        if (cache_game_list == null)
        {
            cache_game_list = new ArrayList();
            TRecommGamePindao trecommgamepindao = new TRecommGamePindao();
            cache_game_list.add(trecommgamepindao);
        }
        game_list = (ArrayList)jceinputstream.read(cache_game_list, 0, true);
        is_end = jceinputstream.read(is_end, 1, false);
        next_index = jceinputstream.read(next_index, 2, false);
    }

    public ArrayList<TRecommGamePindao> game_list;
    public boolean is_end;
    public int next_index;
    static ArrayList<TRecommGamePindao> cache_game_list;
}
