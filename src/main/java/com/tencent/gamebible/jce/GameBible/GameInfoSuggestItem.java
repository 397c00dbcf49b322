/*
 * Holds a suggested game's id, name and icon url at JCE tags 0 to 2, all optional: a zero id and
 * null strings are not written, and readFrom accepts any of the tags being absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GameInfoSuggestItem extends JceStruct {
    public long gameId = 0L;
    public String gameName = "";
    public String iconUrl = "";

    public GameInfoSuggestItem() {
    }

    public void writeTo(JceOutputStream _os) {
        if(this.gameId != 0L) {
            _os.write(this.gameId, 0);
        }

        if(this.gameName != null) {
            _os.write(this.gameName, 1);
        }

        if(this.iconUrl != null) {
            _os.write(this.iconUrl, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        this.gameName = _is.readString(1, false);
        this.iconUrl = _is.readString(2, false);
    }
}
