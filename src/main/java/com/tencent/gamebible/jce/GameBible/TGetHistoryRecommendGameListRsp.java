/*
 * Paged response: a required list of recommendation records at tag 0 and an index at tag 1, both
 * always written and both required on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetHistoryRecommendGameListRsp extends JceStruct {
    static ArrayList<TRecommendInfo> cache_game_info_list;
    public ArrayList<TRecommendInfo> game_info_list = null;
    public int end_index = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.game_info_list, 0);
        os.write(this.end_index, 1);
    }

    public void readFrom(JceInputStream is) {
        // Built once on the first decode and reused afterwards; its single placeholder element
        // tells the stream which type to build for each element of tag 0.
        if (cache_game_info_list == null) {
            cache_game_info_list = new ArrayList();
            TRecommendInfo info = new TRecommendInfo();
            cache_game_info_list.add(info);
        }

        this.game_info_list = (ArrayList) is.read(cache_game_info_list, 0, true);
        this.end_index = is.read(this.end_index, 1, true);
    }
}
