/*
 * Serializes a banner string, a list of TPindaoBriefInfo lists, a flat TPindaoBriefInfo list and
 * an int index under optional tags 0 to 3. writeTo omits null objects and a zero index. readFrom
 * builds two shared template caches on first use so the stream knows each list's element shape.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetPindaoByTypeRsp extends JceStruct
{
    static ArrayList<ArrayList<TPindaoBriefInfo>> cache_follow_game_pindao;
    static ArrayList<TPindaoBriefInfo> cache_other_game_pindao;
    public String pindao_type_banner_icon = "";
    public ArrayList<ArrayList<TPindaoBriefInfo>> follow_game_pindao = null;
    public ArrayList<TPindaoBriefInfo> other_game_pindao = null;
    public int other_game_next_index = 0;

    public void writeTo(JceOutputStream _os) {
        if (this.pindao_type_banner_icon != null) {
            _os.write(this.pindao_type_banner_icon, 0);
        }

        if (this.follow_game_pindao != null) {
            _os.write(this.follow_game_pindao, 1);
        }

        if (this.other_game_pindao != null) {
            _os.write(this.other_game_pindao, 2);
        }

        // A zero index is not written; the reader then keeps the field's current value, 0 on a new
        // object.
        if (this.other_game_next_index != 0)
            _os.write(this.other_game_next_index, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        this.pindao_type_banner_icon = _is.readString(0, false);

        // The nested template is a list containing a list containing one TPindaoBriefInfo, which
        // lets tag 1 be decoded as two levels of lists.
        if (cache_follow_game_pindao == null) {
            cache_follow_game_pindao = new ArrayList();
            ArrayList localArrayList = new ArrayList();
            TPindaoBriefInfo localTPindaoBriefInfo = new TPindaoBriefInfo();
            localArrayList.add(localTPindaoBriefInfo);
            cache_follow_game_pindao.add(localArrayList);
        }

        this.follow_game_pindao = ((ArrayList)_is.read(cache_follow_game_pindao, 1, false));

        // Separate one-level template for tag 2, created once and shared by all instances like the
        // nested one.
        if (cache_other_game_pindao == null) {
            cache_other_game_pindao = new ArrayList();
            TPindaoBriefInfo localTPindaoBriefInfo2 = new TPindaoBriefInfo();
            cache_other_game_pindao.add(localTPindaoBriefInfo2);
        }

        this.other_game_pindao = ((ArrayList)_is.read(cache_other_game_pindao, 2, false));

        this.other_game_next_index = _is.read(this.other_game_next_index, 3, false);
    }
}
