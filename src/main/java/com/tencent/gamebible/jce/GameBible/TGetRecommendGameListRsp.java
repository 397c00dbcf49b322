/*
 * Response holding recommended games: writeTo puts the list at tag 0 and end_index at tag 1, and
 * readFrom reads both back as required tags in the same order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetRecommendGameListRsp extends JceStruct {

    /**
     * Built once on the first readFrom and shared by all instances; its single sample element
     * tells the reader which element type to decode.
     */
    static ArrayList<TRecommendInfo> cache_game_info_list;
    public ArrayList<TRecommendInfo> game_info_list = null;
    public int end_index = 0;

    public TGetRecommendGameListRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(game_info_list, 0);
        jceoutputstream.write(end_index, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_game_info_list == null) {
            cache_game_info_list = new ArrayList();
            TRecommendInfo trecommendinfo = new TRecommendInfo();
            cache_game_info_list.add(trecommendinfo);
        }
        game_info_list = (ArrayList) jceinputstream.read(cache_game_info_list, 0, true);
        end_index = jceinputstream.read(end_index, 1, true);
    }
}
