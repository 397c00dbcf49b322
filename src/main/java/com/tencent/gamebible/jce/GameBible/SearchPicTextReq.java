/*
 * Asks for one page of picture-text search results by keyword, writing JCE tags 0 to 2 and reading
 * them back with the same tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchPicTextReq extends JceStruct {
    public String keyword;
    public int pageNo;
    public int pageSize;

    public SearchPicTextReq() {
        this.keyword = "";
        this.pageNo = 0;
        this.pageSize = 0;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.keyword, 0);
        // A zero page number or size is omitted; the reader then keeps the field's current value,
        // which is 0 on a fresh object.
        if(this.pageNo != 0) {
            stream.write(this.pageNo, 1);
        }

        if(this.pageSize != 0) {
            stream.write(this.pageSize, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        // The keyword is read as required, so a stream without tag 0 fails to decode.
        this.keyword = stream.readString(0, true);
        this.pageNo = stream.read(this.pageNo, 1, false);
        this.pageSize = stream.read(this.pageSize, 2, false);
    }
}
