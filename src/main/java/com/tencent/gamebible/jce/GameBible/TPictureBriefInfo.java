/*
 * Wraps one required picture URL on tag 0. writeTo always emits it and readFrom demands it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPictureBriefInfo extends JceStruct {
    public String pic_url = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(this.pic_url, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.pic_url = _is.readString(0, true);
    }
}
