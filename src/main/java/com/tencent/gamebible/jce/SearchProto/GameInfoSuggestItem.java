/*
 * Holds one search suggestion: gameId at tag 0 plus name and icon URL strings at tags 1 and 2, all
 * optional; the id is dropped when zero and the strings when null.
 */
package com.tencent.gamebible.jce.SearchProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GameInfoSuggestItem extends JceStruct {
    public long gameId = 0;
    public String gameName = "";
    public String iconUrl = "";

    public GameInfoSuggestItem() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.gameId != 0) {
            jceOutputStream.write(this.gameId, 0);
        }
        if (this.gameName != null) {
            jceOutputStream.write(this.gameName, 1);
        }
        if (this.iconUrl != null) {
            jceOutputStream.write(this.iconUrl, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.gameId = jceInputStream.read(this.gameId, 0, false);
        // Strings are read with no fallback, so they take what readString returns for tags 1 and
        // 2.
        this.gameName = jceInputStream.readString(1, false);
        this.iconUrl = jceInputStream.readString(2, false);
    }
}
