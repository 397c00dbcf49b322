/*
 * Returns an optional nested struct at tag 0 and an optional int at tag 1, which is written only
 * when it is nonzero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishOuterlinkRsp extends JceStruct {
    static TPictextInfo cache_pictext_info = null;
    public TPictextInfo pictext_info = null;
    public int add_score = 0;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pictext_info != null) {
            jceOutputStream.write(this.pictext_info, 0);
        }
        if (this.add_score != 0) {
            jceOutputStream.write(this.add_score, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // This static prototype is built once on the first read, shared by all instances, and used
        // by read only as the type template for tag 0. When tag 1 is absent, add_score falls back
        // to its current value.
        if (cache_pictext_info == null) {
            cache_pictext_info = new TPictextInfo();
        }
        this.pictext_info = (TPictextInfo) jceInputStream.read(cache_pictext_info, 0, false);
        this.add_score = jceInputStream.read(this.add_score, 1, false);
    }
}
