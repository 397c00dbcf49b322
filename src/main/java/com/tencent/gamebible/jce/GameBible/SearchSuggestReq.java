/*
 * Requests one page of search suggestions for a keyword and search type, using JCE tags 0 to 3 in
 * matching order for writing and reading.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchSuggestReq extends JceStruct {
    public String keyword;
    public int pageNo;
    public int pageSize;
    public int searchType;

    public SearchSuggestReq() {
        this.keyword = "";
        this.pageNo = 0;
        this.pageSize = 0;
        this.searchType = 0;
    }

    public void writeTo(JceOutputStream stream) {
        // The keyword is always written because the reader marks tag 0 required.
        stream.write(this.keyword, 0);
        // Zero values for page number, page size and searchType are omitted; the reader then keeps
        // the field's current value, 0 on a fresh object.
        if(this.pageNo != 0) {
            stream.write(this.pageNo, 1);
        }

        if(this.pageSize != 0) {
            stream.write(this.pageSize, 2);
        }

        if(this.searchType != 0) {
            stream.write(this.searchType, 3);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.keyword = stream.readString(0, true);
        this.pageNo = stream.read(this.pageNo, 1, false);
        this.pageSize = stream.read(this.pageSize, 2, false);
        // searchType = 0 and an absent tag 3 decode to the same value on a new object.
        this.searchType = stream.read(this.searchType, 3, false);
    }
}
