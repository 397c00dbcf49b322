/*
 * Carries an int item_type and a raw byte array under JCE tags 0 and 1. Both are always written
 * and both are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TInterestedUserFeedsItem extends JceStruct {

    /**
     * One-byte sample array shared by all instances and built on the first read. It tells the
     * decoder that tag 1 holds bytes.
     */
    static byte[] cache_content;
    public byte[] content;
    public int item_type;

    public TInterestedUserFeedsItem() {
        this.item_type = 0;
        this.content = null;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.item_type, 0);
        _os.write(this.content, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.item_type = _is.read(this.item_type, 0, true);
        if (cache_content == null) {
            cache_content = new byte[1];
            cache_content[0] = (byte) 0;
        }
        this.content = (byte[]) _is.read(cache_content, 1, true);
    }
}
