/*
 * Response holding one list of TRecommendInfo at tag 0, written unconditionally and required on
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetTodayRecommendGameRsp extends JceStruct {

    static ArrayList<TRecommendInfo> cache_game_info_list;
    public ArrayList<TRecommendInfo> game_info_list = null;

    public TGetTodayRecommendGameRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(game_info_list, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Builds this class's own static one-element prototype on first use; the prototype is a
        // type sample for the decoder, not part of any response.
        if (cache_game_info_list == null) {
            cache_game_info_list = new ArrayList();
            TRecommendInfo trecommendinfo = new TRecommendInfo();
            cache_game_info_list.add(trecommendinfo);
        }
        game_info_list = (ArrayList) jceinputstream.read(cache_game_info_list, 0, true);
    }
}
