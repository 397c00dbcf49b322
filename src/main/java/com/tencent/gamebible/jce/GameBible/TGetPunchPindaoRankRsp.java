/*
 * Response for the punch pindao rank: a vote total, two flags and the ranked pindao items, all
 * optional JCE tags 0 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPunchPindaoRankRsp extends JceStruct {
    public int total_vote = 0;
    public boolean is_end = false;
    public boolean is_vote = false;
    public ArrayList<TPunchPindaoRankItem> vt_pindao = null;

    public TGetPunchPindaoRankRsp() {
    }

    /**
     * Fields equal to their defaults (0, false, null) are skipped, and readFrom returns the
     * current value for an absent tag, so skipped fields decode back to those defaults.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.total_vote != 0) {
            jceOutputStream.write(this.total_vote, 0);
        }
        if (this.is_end) {
            jceOutputStream.write(this.is_end, 1);
        }
        if (this.is_vote) {
            jceOutputStream.write(this.is_vote, 2);
        }
        if (this.vt_pindao != null) {
            jceOutputStream.write(this.vt_pindao, 3);
        }
    }

    /**
     * Template list with one TPunchPindaoRankItem that tells the stream the element type of tag 3;
     * it is created on the first read and shared by every instance.
     */
    static ArrayList<TPunchPindaoRankItem> cache_vt_pindao;

    public void readFrom(JceInputStream jceInputStream) {
        this.total_vote = jceInputStream.read(this.total_vote, 0, false);
        this.is_end = jceInputStream.read(this.is_end, 1, false);
        this.is_vote = jceInputStream.read(this.is_vote, 2, false);
        if (cache_vt_pindao == null) {
            cache_vt_pindao = new ArrayList();
            TPunchPindaoRankItem item = new TPunchPindaoRankItem();
            cache_vt_pindao.add(item);
        }
        this.vt_pindao = ((ArrayList) jceInputStream.read(cache_vt_pindao, 3, false));
    }
}
