/*
 * Pairs a required TUserInfo under tag 0 with a required cover_img string under tag 1. Both are
 * written unconditionally and both must be present when reading.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTalentUserBaseInfo extends JceStruct {
    public TUserInfo user_info = null;
    public String cover_img = "";

    public TTalentUserBaseInfo() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.user_info, 0);
        jceoutputstream.write(this.cover_img, 1);
    }

    /**
     * Created on the first readFrom and reused by every instance as the decoding template for tag
     * 0.
     */
    static TUserInfo cache_user_info;

    public void readFrom(JceInputStream jceinputstream) {
        if (null == cache_user_info) {
            cache_user_info = new TUserInfo();
        }
        this.user_info = ((TUserInfo) jceinputstream.read(cache_user_info, 0, true));
        this.cover_img = jceinputstream.readString(1, true);
    }
}
