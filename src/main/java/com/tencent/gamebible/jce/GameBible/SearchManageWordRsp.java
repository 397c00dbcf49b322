/*
 * Holds a display word and a keyword on tags 0 and 1, both always written and both required when
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchManageWordRsp extends JceStruct {
    public String showWord;
    public String keyword;

    public SearchManageWordRsp() {
        // Empty-string defaults mean a fresh instance hands writeTo non-null strings.
        this.showWord = "";
        this.keyword = "";
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.showWord, 0);
        stream.write(this.keyword, 1);
    }

    public void readFrom(JceInputStream stream) {
        // A stream lacking either tag fails to decode rather than keeping the defaults.
        this.showWord = stream.readString(0, true);
        this.keyword = stream.readString(1, true);
    }
}
