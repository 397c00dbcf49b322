/*
 * Holds one item of an outer-link article: an int type, text and a nested TPicItem at tags 0
 * through 2, all optional. type is written only when nonzero, and the others only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TOuterLinkArticleItem extends JceStruct {
    /**
     * Static decode template for tag 2, built lazily on the first read and then reused by every
     * instance.
     */
    static TPicItem cache_pic;
    public int type = 0;
    public String text = "";
    public TPicItem pic = null;

    public void writeTo(JceOutputStream stream) {
        if (this.type != 0)
            stream.write(this.type, 0);
        if (this.text != null)
            stream.write(this.text, 1);
        if (this.pic != null)
            stream.write(this.pic, 2);
    }

    public void readFrom(JceInputStream stream) {
        this.type = stream.read(this.type, 0, false);
        this.text = stream.readString(1, false);
        if (cache_pic == null)
            cache_pic = new TPicItem();
        this.pic = ((TPicItem) stream.read(cache_pic, 2, false));
    }
}
