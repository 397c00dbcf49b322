/*
 * Holds three optional strings under tags 0 to 2: an image URL, a description and a jump URL.
 * writeTo skips any null string, and readFrom reads each one with readString without requiring it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopBannerInfo extends JceStruct {
    public String img_url = "";
    public String desc = "";
    public String jump_url = "";

    public TTopBannerInfo() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.img_url != null) {
            jceoutputstream.write(this.img_url, 0);
        }
        if (this.desc != null) {
            jceoutputstream.write(this.desc, 1);
        }
        if (this.jump_url != null) {
            jceoutputstream.write(this.jump_url, 2);
        }
    }

    /**
     * Tags are read in the same ascending order that writeTo uses.
     */
    public void readFrom(JceInputStream jceinputstream) {
        this.img_url = jceinputstream.readString(0, false);
        this.desc = jceinputstream.readString(1, false);
        this.jump_url = jceinputstream.readString(2, false);
    }
}
