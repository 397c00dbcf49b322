/*
 * Response with a single optional flag under JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTypeInfoRsp extends JceStruct {
    public boolean isVipPindao = true;

    public TGetPindaoTypeInfoRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only false is written because true is the default; a reader that finds no tag 0 keeps
        // isVipPindao at true.
        if (!this.isVipPindao) {
            jceOutputStream.write(this.isVipPindao, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.isVipPindao = jceInputStream.read(this.isVipPindao, 0, false);
    }
}
