/*
 * Carries a classification id and name on tags 0 and 1. Both are always written and both are
 * required on read, so neither may be dropped from the stream.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoClassifyInfo extends JceStruct {
    public int classifyId = 0;
    public String classifyName = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(this.classifyId, 0);
        _os.write(this.classifyName, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.classifyId = _is.read(this.classifyId, 0, true);
        this.classifyName = _is.readString(1, true);
    }
}
