/*
 * Request holding one switch type int at tag 0, always written even when 0 and required when read
 * back, so the writer and reader must agree on that tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAppSwitchReq extends JceStruct {
    public int switchType = 0;

    public TAppSwitchReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.switchType, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.switchType = jceInputStream.read(this.switchType, 0, true);
    }
}
