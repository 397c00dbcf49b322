/*
 * Sends an int gender at JCE tag 1 rather than 0, and the tag is required on read. Both sides must
 * use the same tag number.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetUserGenderReq extends JceStruct {
    public int gender = 0;

    public TBodySetUserGenderReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.gender, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.gender = jceinputstream.read(this.gender, 1, true);
    }
}
