/*
 * Request for a QA summary page, naming a date string and a display type. Both fields are written
 * on every encode and both are required when decoding, at tags 0 and 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQASummarizePageReq extends JceStruct {
    public String date = "";
    public int showType = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.date, 0);
        jceOutputStream.write(this.showType, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.date = jceInputStream.readString(0, true);
        this.showType = jceInputStream.read(this.showType, 1, true);
    }
}
