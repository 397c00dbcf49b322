/*
 * Response carrying a recommended game list at tag 0, which is written on every encode and
 * required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetRecommGameRsp extends JceStruct {
    /**
     * Shared template built on the first decode. Its single TRecommGamePindao element tells the
     * stream what each list entry decodes into.
     */
    static ArrayList<TRecommGamePindao> cache_game_list;
    public ArrayList<TRecommGamePindao> game_list = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.game_list, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_game_list == null) {
            cache_game_list = new ArrayList();
            TRecommGamePindao tRecommGamePindao = new TRecommGamePindao();
            cache_game_list.add(tRecommGamePindao);
        }
        this.game_list = (ArrayList) jceInputStream.read(cache_game_list, 0, true);
    }
}
