/*
 * Pairs a TPindaoBriefInfo list at tag 0 with an int index at tag 1, both optional. A null list or
 * a zero index is left out of the stream, and readFrom keeps the field's current value when its
 * tag is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetOtherGamePindaoByTypeRsp extends JceStruct
{
    static ArrayList<TPindaoBriefInfo> cache_other_game_pindao;
    public ArrayList<TPindaoBriefInfo> other_game_pindao = null;
    public int other_game_next_index = 0;

    public void writeTo(JceOutputStream _os) {
        if (this.other_game_pindao != null) {
            _os.write(this.other_game_pindao, 0);
        }

        if (this.other_game_next_index != 0)
            _os.write(this.other_game_next_index, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Shared template list with one TPindaoBriefInfo, created on the first read; the reader
        // takes the element type for tag 0 from it.
        if (cache_other_game_pindao == null) {
            cache_other_game_pindao = new ArrayList();
            TPindaoBriefInfo localTPindaoBriefInfo = new TPindaoBriefInfo();
            cache_other_game_pindao.add(localTPindaoBriefInfo);
        }

        this.other_game_pindao = (ArrayList)_is.read(cache_other_game_pindao, 0, false);

        this.other_game_next_index = _is.read(this.other_game_next_index, 1, false);
    }
}
