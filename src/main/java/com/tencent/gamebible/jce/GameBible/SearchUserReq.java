/*
 * Requests one page of user search results by keyword on JCE tags 0 to 2, in matching order for
 * writing and reading.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchUserReq extends JceStruct {
    public String keyword;
    public int pageNo;
    public int pageSize;

    public SearchUserReq() {
        this.keyword = "";
        this.pageNo = 0;
        this.pageSize = 0;
    }

    public void writeTo(JceOutputStream stream) {
        // The keyword is always written because the reader requires tag 0.
        stream.write(this.keyword, 0);
        // Zero paging values are omitted.
        if(this.pageNo != 0) {
            stream.write(this.pageNo, 1);
        }

        if(this.pageSize != 0) {
            stream.write(this.pageSize, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.keyword = stream.readString(0, true);
        // An absent tag leaves the field's current value, 0 on a new object.
        this.pageNo = stream.read(this.pageNo, 1, false);
        this.pageSize = stream.read(this.pageSize, 2, false);
    }
}
