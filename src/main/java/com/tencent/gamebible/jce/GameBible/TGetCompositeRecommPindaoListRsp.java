/*
 * Response listing recommended pindao entries together with an icon, a background and a count.
 * Tags 0 to 3 are all optional: writeTo skips a null list, null strings and a zero count. readFrom
 * lazily builds the static one-element prototype list before decoding tag 0, so the stream knows
 * to produce TRecommPindaoInfo elements.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetCompositeRecommPindaoListRsp extends JceStruct {

    static ArrayList<TRecommPindaoInfo> cache_pindao_list;
    public ArrayList<TRecommPindaoInfo> pindao_list = null;
    public String icon = "";
    public String background = "";
    public int pindao_num = 0;

    public TGetCompositeRecommPindaoListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (pindao_list != null) {
            jceOutputStream.write(pindao_list, 0);
        }
        if (icon != null) {
            jceOutputStream.write(icon, 1);
        }
        if (background != null) {
            jceOutputStream.write(background, 2);
        }
        if (pindao_num != 0) {
            jceOutputStream.write(pindao_num, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_pindao_list == null) {
            cache_pindao_list = new ArrayList<TRecommPindaoInfo>();
            TRecommPindaoInfo info = new TRecommPindaoInfo();
            cache_pindao_list.add(info);
        }
        pindao_list = (ArrayList<TRecommPindaoInfo>) jceInputStream.read(cache_pindao_list, 0, false);
        icon = jceInputStream.readString(1, false);
        background = jceInputStream.readString(2, false);
        // pindao_num is read with its current value as the fallback, so on a fresh object a
        // missing tag 3 leaves 0.
        pindao_num = jceInputStream.read(pindao_num, 3, false);
    }
}
