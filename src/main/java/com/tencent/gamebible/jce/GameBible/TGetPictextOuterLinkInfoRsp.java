/*
 * Response pairing a required int result at tag 0 with an optional TPictextOuterLinkInfo at tag 1.
 * writeTo skips tag 1 when detail_info is null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPictextOuterLinkInfoRsp extends JceStruct {
    /**
     * A template instance, created lazily on the first readFrom and shared by every instance, that
     * tells the decoder which struct type to build for tag 1.
     */
    static TPictextOuterLinkInfo cache_detail_info;
    public TPictextOuterLinkInfo detail_info = null;
    public int result = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        if (this.detail_info != null) {
            jceOutputStream.write(this.detail_info, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.result = jceInputStream.read(this.result, 0, true);
        if (cache_detail_info == null) {
            cache_detail_info = new TPictextOuterLinkInfo();
        }
        this.detail_info = (TPictextOuterLinkInfo) jceInputStream.read(cache_detail_info, 1, false);
    }
}
