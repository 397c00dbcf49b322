/*
 * Holds a name string and the ints limitation and count under JCE tags 0, 1 and 2, all of them
 * optional on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class YouBiGetTips extends JceStruct {
    public int count;
    public int limitation;
    public String name;

    public YouBiGetTips() {
        this.name = "";
        this.limitation = 0;
        this.count = 0;
    }

    public void writeTo(JceOutputStream out) {
        if (this.name != null) {
            out.write(this.name, 0);
        }
        // Zero ints are omitted, and readFrom's fallback turns a missing tag back into the
        // constructor's 0, so a count of 0 survives a round trip.
        if (this.limitation != 0) {
            out.write(this.limitation, 1);
        }
        if (this.count != 0) {
            out.write(this.count, 2);
        }
    }

    public void readFrom(JceInputStream in) {
        this.name = in.readString(0, false);
        this.limitation = in.read(this.limitation, 1, false);
        this.count = in.read(this.count, 2, false);
    }
}
