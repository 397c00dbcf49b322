/*
 * Holds one element of an outer-link article: a required int type at tag 0, plus an optional text
 * string and an optional nested TPictextPicItem at tags 1 and 2, each skipped on write when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TOuterLinkArticleElem extends JceStruct {
    /**
     * Shared template struct, created on the first readFrom, that tells the stream which struct
     * class to decode for tag 2.
     */
    static TPictextPicItem cache_pic;
    public int type = 0;
    public String text = "";
    public TPictextPicItem pic = null;

    public void writeTo(JceOutputStream stream) {
        stream.write(this.type, 0);
        if (this.text != null)
            stream.write(this.text, 1);
        if (this.pic != null)
            stream.write(this.pic, 2);
    }

    public void readFrom(JceInputStream stream) {
        this.type = stream.read(this.type, 0, true);
        this.text = stream.readString(1, false);
        if (cache_pic == null)
            cache_pic = new TPictextPicItem();
        this.pic = ((TPictextPicItem) stream.read(cache_pic, 2, false));
    }
}
