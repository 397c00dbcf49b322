/*
 * Pairs a game id with an icon under optional tags 0 and 1. A zero id or a null icon is left out
 * of the output, and readFrom keeps the current field value for any missing tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameSimpleInfo extends JceStruct {
    public String icon;
    public long gameId = 0L;

    public TGameSimpleInfo() {
        this.icon = "";
    }

    public void writeTo(JceOutputStream o) {
        if (this.gameId != 0L) {
            o.write(this.gameId, 0);
        }

        if (this.icon != null) {
            o.write(this.icon, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        this.icon = _is.readString(1, false);
    }
}
