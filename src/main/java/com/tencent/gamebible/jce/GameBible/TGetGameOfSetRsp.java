/*
 * Carries one page of TRecommendInfo entries and a next_index cursor as a JCE struct, written
 * under tags 0 and 1 and read back with both fields optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGameOfSetRsp extends JceStruct
{
    /**
     * Built on the first readFrom and then shared by every instance; its single blank
     * TRecommendInfo only tells the decoder which element type to build for tag 0.
     */
    static ArrayList<TRecommendInfo> cache_game_info_list;
    public ArrayList<TRecommendInfo> game_info_list = null;
    public int next_index = 0;

    public TGetGameOfSetRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Fields still at their defaults are skipped, so a null list or a zero next_index simply
        // does not appear in the output.
        if (game_info_list != null)
            jceoutputstream.write(game_info_list, 0);
        if (next_index != 0)
            jceoutputstream.write(next_index, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_game_info_list == null)
        {
            cache_game_info_list = new ArrayList();
            TRecommendInfo trecommendinfo = new TRecommendInfo();
            cache_game_info_list.add(trecommendinfo);
        }
        game_info_list = (ArrayList)jceinputstream.read(cache_game_info_list, 0, false);
        next_index = jceinputstream.read(next_index, 1, false);
    }
}
