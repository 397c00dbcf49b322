/*
 * Response with a list of GameCommInfo and a flag saying whether the list is finished, with is_end
 * under tag 0 and game_list under tag 1, both optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGameListRsp extends JceStruct {

    static ArrayList<GameCommInfo> cache_game_list;
    /**
     * Starts true and is sent only when false, so a receiver using a fresh object treats a missing
     * tag 0 as the final page.
     */
    public boolean is_end = true;
    public ArrayList<GameCommInfo> game_list = null;

    public TGetGameListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (is_end != true) {
            jceOutputStream.write(is_end, 0);
        }
        if (game_list != null) {
            jceOutputStream.write(game_list, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        is_end = jceInputStream.read(is_end, 0, false);
        if (cache_game_list == null) {
            cache_game_list = new ArrayList<GameCommInfo>();
            GameCommInfo info = new GameCommInfo();
            cache_game_list.add(info);
        }
        game_list = (ArrayList<GameCommInfo>) jceInputStream.read(cache_game_list, 1, false);
    }
}
