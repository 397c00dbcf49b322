/*
 * Holds one media entry of a new game: url, width, height and type as optional fields at tags 0
 * through 3, each omitted when it is null or 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TNewGameMedia extends JceStruct {
    public String url = "";
    public int width = 0;
    public int height = 0;
    public int type = 0;

    public void writeTo(JceOutputStream stream) {
        if (this.url != null)
            stream.write(this.url, 0);
        // Zero is not sent. For example, width 0 with height 720 writes only tag 2 of the two, and
        // readFrom then leaves width at its current value, 0 for a fresh object.
        if (this.width != 0)
            stream.write(this.width, 1);
        if (this.height != 0)
            stream.write(this.height, 2);
        if (this.type != 0)
            stream.write(this.type, 3);
    }

    public void readFrom(JceInputStream stream) {
        this.url = stream.readString(0, false);
        this.width = stream.read(this.width, 1, false);
        this.height = stream.read(this.height, 2, false);
        this.type = stream.read(this.type, 3, false);
    }
}
