/*
 * Carries one int at tag 0 that is written only when non-zero and read as optional, so a default
 * request encodes no fields and decodes back to 0.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMainMyGameReq extends JceStruct {

    /**
     * 首页 我关注游戏列表
     */

    public int not_use = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (0 != this.not_use) {
            jceOutputStream.write(this.not_use, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.not_use = jceInputStream.read(this.not_use, 0, false);
    }
}
