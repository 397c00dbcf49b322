/*
 * Requests one page of tag suggestions for a keyword, optionally narrowed by gameId, on JCE tags 0
 * to 3 used in the same order for writing and reading.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchTagInfoSuggestReq extends JceStruct {
    public String keyword;
    public int pageNo;
    public int pageSize;
    public long gameId;

    public SearchTagInfoSuggestReq() {
        this.keyword = "";
        this.pageNo = 0;
        this.pageSize = 0;
        this.gameId = 0L;
    }

    public void writeTo(JceOutputStream stream) {
        // The keyword is always written; the reader requires tag 0 and fails without it.
        stream.write(this.keyword, 0);
        // Zero paging values and a zero gameId are not written.
        if(this.pageNo != 0) {
            stream.write(this.pageNo, 1);
        }

        if(this.pageSize != 0) {
            stream.write(this.pageSize, 2);
        }

        if(this.gameId != 0L) {
            stream.write(this.gameId, 3);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.keyword = stream.readString(0, true);
        this.pageNo = stream.read(this.pageNo, 1, false);
        this.pageSize = stream.read(this.pageSize, 2, false);
        // An absent gameId leaves the field's current value, so a fresh object reads 0, the same
        // as an unset id.
        this.gameId = stream.read(this.gameId, 3, false);
    }
}
