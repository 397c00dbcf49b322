/*
 * Banner setting made of an int type at tag 0 and a schemaUrl string at tag 1; both are always
 * written and both are required when read, so each encoding must carry both.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBaseBannerConfig extends JceStruct {
    public int type = 0;
    public String schemaUrl = "";

    public TBaseBannerConfig() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type, 0);
        jceOutputStream.write(this.schemaUrl, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 0, true);
        this.schemaUrl = jceInputStream.readString(1, true);
    }
}
