/*
 * Response with a required score at tag 0, an optional flag at tag 1 and two optional strings at
 * tags 2 and 3, encoded and decoded through the JCE stream.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetH5QAResultRsp extends JceStruct {
    public int totalScore = 0;
    public int passFlag = 0;
    public String comment = "";
    public String inviteCode = "";

    public void writeTo(JceOutputStream os) {
        os.write(this.totalScore, 0);
        if (this.passFlag != 0) {
            os.write(this.passFlag, 1);
        }
        // Null strings are left out rather than written, so a reader sees tags 2 and 3 as absent.
        if (this.comment != null) {
            os.write(this.comment, 2);
        }
        if (this.inviteCode != null) {
            os.write(this.inviteCode, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        this.totalScore = is.read(this.totalScore, 0, true);
        this.passFlag = is.read(this.passFlag, 1, false);
        this.comment = is.readString(2, false);
        this.inviteCode = is.readString(3, false);
    }
}
