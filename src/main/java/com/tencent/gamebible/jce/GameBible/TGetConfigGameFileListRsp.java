/*
 * Response for the config game file list: a page of TConfigGameInfo and the index to resume from.
 * Unlike most sibling responses, writeTo emits both tags unconditionally and readFrom requires
 * both. The static one-element cache_game_list serves as the element-type template for decoding
 * tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetConfigGameFileListRsp extends JceStruct {

    static ArrayList<TConfigGameInfo> cache_game_list;
    public ArrayList<TConfigGameInfo> game_list = null;
    public int next_index = 0;

    public TGetConfigGameFileListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(game_list, 0);
        jceOutputStream.write(next_index, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_game_list == null) {
            cache_game_list = new ArrayList<TConfigGameInfo>();
            TConfigGameInfo info = new TConfigGameInfo();
            cache_game_list.add(info);
        }
        game_list = (ArrayList<TConfigGameInfo>) jceInputStream.read(cache_game_list, 0, true);
        next_index = jceInputStream.read(next_index, 1, true);
    }
}
