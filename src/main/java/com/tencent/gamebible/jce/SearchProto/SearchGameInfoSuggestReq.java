/*
 * Asks for search suggestions matching a keyword, with page number and page size as optional tags
 * 1 and 2 omitted when zero.
 */
package com.tencent.gamebible.jce.SearchProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchGameInfoSuggestReq extends JceStruct {
    public String keyword = "";
    public int pageNo = 0;
    public int pageSize = 0;

    public SearchGameInfoSuggestReq() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The keyword at tag 0 is written unconditionally, matching its required read, while the
        // paging fields are written only when nonzero.
        jceOutputStream.write(this.keyword, 0);
        if (this.pageNo != 0) {
            jceOutputStream.write(this.pageNo, 1);
        }
        if (this.pageSize != 0) {
            jceOutputStream.write(this.pageSize, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.keyword = jceInputStream.readString(0, true);
        this.pageNo = jceInputStream.read(this.pageNo, 1, false);
        this.pageSize = jceInputStream.read(this.pageSize, 2, false);
    }
}
