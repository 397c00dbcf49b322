/*
 * Sends a mood string at JCE tag 1, the same tag the face and gender requests use, and the tag is
 * required when read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetUserMoodReq extends JceStruct {
    public String mood = "";

    public TBodySetUserMoodReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.mood, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.mood = jceinputstream.readString(1, true);
    }
}
