/*
 * Request pairing a date string with an int score at tags 0 and 1. Both are optional: they are
 * skipped on write when null or zero and read back as not required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TShareScoreReq extends JceStruct {

    public String date;
    public int score;

    public TShareScoreReq() {
        date = "";
        score = 0;
    }

    public void writeTo(JceOutputStream _os) {
        if (date != null) {
            _os.write(date, 0);
        }
        if (score != 0) {
            _os.write(score, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        date = _is.readString(0, false);
        score = _is.read(score, 1, false);
    }
}
