/*
 * Holds a game's id, name, icon url and display text at JCE tags 0 to 3; writeTo skips an id of 0
 * and null strings, and readFrom reads all four tags as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GameInfoItem extends JceStruct {
    public long gameId = 0L;
    public String gameName = "";
    public String iconUrl = "";
    public String showText = "";

    public GameInfoItem() {
    }

    public void writeTo(JceOutputStream _os) {
        // An id of 0 is omitted, and reading then leaves gameId at its current value, which is 0
        // on a new instance.
        if(this.gameId != 0L) {
            _os.write(this.gameId, 0);
        }

        if(this.gameName != null) {
            _os.write(this.gameName, 1);
        }

        if(this.iconUrl != null) {
            _os.write(this.iconUrl, 2);
        }

        if(this.showText != null) {
            _os.write(this.showText, 3);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        this.gameName = _is.readString(1, false);
        this.iconUrl = _is.readString(2, false);
        this.showText = _is.readString(3, false);
    }
}
