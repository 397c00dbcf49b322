/*
 * Holds a long tagId, a tagName, an int tagType and a long gameId under JCE tags 0 to 3; writeTo
 * skips zero numbers and a null name, and readFrom accepts any of the tags being missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TagInfoSuggestItem extends JceStruct {
    public long gameId;
    public long tagId;
    public String tagName;
    public int tagType;

    public TagInfoSuggestItem() {
        this.tagId = 0;
        this.tagName = "";
        this.tagType = 0;
        this.gameId = 0;
    }

    public void writeTo(JceOutputStream out) {
        if (this.tagId != 0) {
            out.write(this.tagId, 0);
        }
        if (this.tagName != null) {
            out.write(this.tagName, 1);
        }
        if (this.tagType != 0) {
            out.write(this.tagType, 2);
        }
        if (this.gameId != 0) {
            out.write(this.gameId, 3);
        }
    }

    public void readFrom(JceInputStream in) {
        this.tagId = in.read(this.tagId, 0, false);
        this.tagName = in.readString(1, false);
        this.tagType = in.read(this.tagType, 2, false);
        // gameId is read as a long with its current value as the fallback, so a missing tag 3
        // leaves the constructor's 0.
        this.gameId = in.read(this.gameId, 3, false);
    }
}
