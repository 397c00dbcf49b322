/*
 * Encodes a game id, icon, count and game name under tags 0 to 3; writeTo writes all four every
 * time and readFrom reads all four as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGamePindaoItem extends JceStruct {
    public int iPindaoCount;
    public long lGameId;
    public String sGameName;
    public String sIcon;

    public TGamePindaoItem() {
        this.lGameId = 0L;
        this.sIcon = "";
        this.iPindaoCount = 0;
        this.sGameName = "";
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.lGameId, 0);
        o.write(this.sIcon, 1);
        o.write(this.iPindaoCount, 2);
        o.write(this.sGameName, 3);
    }

    public void readFrom(JceInputStream _is) {
        // The tag numbers here must match writeTo's, because the stream pairs values with fields
        // by tag.
        this.lGameId = _is.read(this.lGameId, 0, true);
        this.sIcon = _is.readString(1, true);
        this.iPindaoCount = _is.read(this.iPindaoCount, 2, true);
        this.sGameName = _is.readString(3, true);
    }
}
