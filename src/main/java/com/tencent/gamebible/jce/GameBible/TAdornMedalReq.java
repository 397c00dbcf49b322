/*
 * Request naming a medal id and level as two ints; writeTo always emits them at tags 0 and 1, even
 * when they are 0, and readFrom requires both under those same tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAdornMedalReq extends JceStruct {
    public int medalId = 0;
    public int medalLevel = 0;

    public TAdornMedalReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.medalId, 0);
        jceOutputStream.write(this.medalLevel, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.medalId = jceInputStream.read(this.medalId, 0, true);
        this.medalLevel = jceInputStream.read(this.medalLevel, 1, true);
    }
}
