/*
 * Holds a TPictextInfo and an add_score as optional JCE tags 0 and 1; writeTo skips a null info
 * and a zero score, and readFrom decodes the info through a TPictextInfo prototype created on the
 * first read and shared across instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishPictextRsp extends JceStruct
{
    static TPictextInfo cache_pictext_info;
    public TPictextInfo pictext_info;
    public int add_score;
    
    public TPublishPictextRsp() {
        this.pictext_info = null;
        this.add_score = 0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.pictext_info != null) {
            jceOutputStream.write(this.pictext_info, 0);
        }
        // A zero score is not sent; on read the absent tag leaves the current add_score in place.
        if (this.add_score != 0) {
            jceOutputStream.write(this.add_score, 1);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        if (TPublishPictextRsp.cache_pictext_info == null) {
            TPublishPictextRsp.cache_pictext_info = new TPictextInfo();
        }
        this.pictext_info = (TPictextInfo) jceInputStream.read(TPublishPictextRsp.cache_pictext_info, 0, false);
        this.add_score = jceInputStream.read(this.add_score, 1, false);
    }
    
    static {
        TPublishPictextRsp.cache_pictext_info = null;
    }
}
