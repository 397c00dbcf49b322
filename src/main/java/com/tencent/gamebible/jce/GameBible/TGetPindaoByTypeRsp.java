/*
 * Response listing pindaos for one type. It carries a banner icon string at tag 0, a list of
 * TPindaoBriefInfo lists at tag 1, a flat TPindaoBriefInfo list at tag 2, and a next index at tag
 * 3. Every tag is optional: writeTo skips null objects and a zero index, and readFrom fills tags 0
 * to 3 in that order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoByTypeRsp extends JceStruct {
    /**
     * Template for the nested list: an outer list holding one inner list that holds one
     * TPindaoBriefInfo, so the decoder learns both nesting levels.
     */
    static ArrayList<ArrayList<TPindaoBriefInfo>> cache_follow_game_pindao;
    /**
     * Flat template with a single TPindaoBriefInfo for decoding tag 2; like the nested one, it is
     * built once and shared.
     */
    static ArrayList<TPindaoBriefInfo> cache_other_game_pindao;
    public ArrayList<ArrayList<TPindaoBriefInfo>> follow_game_pindao = null;
    public String pindao_type_banner_icon = "";
    public ArrayList<TPindaoBriefInfo> other_game_pindao = null;
    public int other_game_next_index = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pindao_type_banner_icon != null) {
            jceOutputStream.write(this.pindao_type_banner_icon, 0);
        }
        if (this.follow_game_pindao != null) {
            jceOutputStream.write(this.follow_game_pindao, 1);
        }
        if (this.other_game_pindao != null) {
            jceOutputStream.write(this.other_game_pindao, 2);
        }
        // An index of 0 is left off the wire. The read at tag 3 defaults to the field's current
        // value, so a fresh object gets 0 back.
        if (this.other_game_next_index != 0) {
            jceOutputStream.write(this.other_game_next_index, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pindao_type_banner_icon = jceInputStream.readString(0, false);
        if (cache_follow_game_pindao == null) {
            cache_follow_game_pindao = new ArrayList();
            // The inner sample list is built first and then added as the only element of the outer
            // template.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new TPindaoBriefInfo());
            cache_follow_game_pindao.add(arrayList);
        }
        this.follow_game_pindao = (ArrayList) jceInputStream.read(cache_follow_game_pindao, 1, false);
        if (cache_other_game_pindao == null) {
            cache_other_game_pindao = new ArrayList();
            cache_other_game_pindao.add(new TPindaoBriefInfo());
        }
        this.other_game_pindao = (ArrayList) jceInputStream.read(cache_other_game_pindao, 2, false);
        this.other_game_next_index = jceInputStream.read(this.other_game_next_index, 3, false);
    }
}
