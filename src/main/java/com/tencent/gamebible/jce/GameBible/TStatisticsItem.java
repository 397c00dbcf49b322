/*
 * Holds one statistics row: a date string and three int counts under tags 0 to 3, all optional.
 * writeTo skips a null date and any zero count, and readFrom keeps a count's current value when
 * its tag is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TStatisticsItem extends JceStruct {
    public String sDate = "";
    public int iIncrement = 0;
    public int iSignIn = 0;
    public int iPublish = 0;

    public TStatisticsItem() {
    }

    /**
     * For example, iIncrement 3, iSignIn 0 and iPublish 7 with a non-null sDate write tags 0, 1
     * and 3 only.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.sDate != null) {
            jceoutputstream.write(this.sDate, 0);
        }
        if (this.iIncrement != 0) {
            jceoutputstream.write(this.iIncrement, 1);
        }
        if (this.iSignIn != 0) {
            jceoutputstream.write(this.iSignIn, 2);
        }
        if (this.iPublish != 0) {
            jceoutputstream.write(this.iPublish, 3);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.sDate = jceinputstream.readString(0, false);
        this.iIncrement = jceinputstream.read(this.iIncrement, 1, false);
        this.iSignIn = jceinputstream.read(this.iSignIn, 2, false);
        this.iPublish = jceinputstream.read(this.iPublish, 3, false);
    }
}
