/*
 * Wraps one required list of TTalentUserBaseInfo under tag 0. The list is written unconditionally,
 * and readFrom fails on a payload without it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TTalentRecommendItem extends JceStruct {
    public ArrayList<TTalentUserBaseInfo> talent_user_list = null;

    public TTalentRecommendItem() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.talent_user_list, 0);
    }

    /**
     * Shared across instances and filled once with one sample element, so the stream knows to
     * decode each element of tag 0 as a TTalentUserBaseInfo.
     */
    static ArrayList<TTalentUserBaseInfo> cache_talent_user_list;

    public void readFrom(JceInputStream jceinputstream) {
        if (null == cache_talent_user_list) {
            cache_talent_user_list = new ArrayList();
            TTalentUserBaseInfo userBaseInfo = new TTalentUserBaseInfo();
            cache_talent_user_list.add(userBaseInfo);
        }
        this.talent_user_list = ((ArrayList) jceinputstream.read(cache_talent_user_list, 0, true));
    }
}
