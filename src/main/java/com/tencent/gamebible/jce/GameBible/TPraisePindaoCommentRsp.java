/*
 * Holds one optional nested medal struct at tag 0, which writeTo skips when it is null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPraisePindaoCommentRsp extends JceStruct {
    static TMedalSimpleInfo cache_medalInfo = null;
    public TMedalSimpleInfo medalInfo = null;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.medalInfo != null) {
            jceOutputStream.write(this.medalInfo, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The static prototype is built once on the first read and shared by all instances; read
        // uses it to know which struct type to decode at tag 0.
        if (cache_medalInfo == null) {
            cache_medalInfo = new TMedalSimpleInfo();
        }
        this.medalInfo = (TMedalSimpleInfo) jceInputStream.read(cache_medalInfo, 0, false);
    }
}
