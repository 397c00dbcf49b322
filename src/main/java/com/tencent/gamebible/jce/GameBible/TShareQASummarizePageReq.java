/*
 * Request holding one date string at JCE tag 0, always written and read as required. readString
 * takes no default, so the tag must be present.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TShareQASummarizePageReq extends JceStruct {

    public String date;

    public TShareQASummarizePageReq() {
        date = "";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(date, 0);
    }

    public void readFrom(JceInputStream _is) {
        date = _is.readString(0, true);
    }
}
