/*
 * Requests a page of users matching a keyword within one pindao, written and read on JCE tags 0 to
 * 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchPindaoUserReq extends JceStruct {
    public String keyword;
    public int pageNo;
    public int pageSize;
    public long pindaoId;

    public SearchPindaoUserReq() {
        this.keyword = "";
        this.pageNo = 0;
        this.pageSize = 0;
        this.pindaoId = 0L;
    }

    public void writeTo(JceOutputStream stream) {
        // The keyword is always written; the reader requires tag 0 and fails without it.
        stream.write(this.keyword, 0);
        // Zero paging values and a zero pindaoId are skipped.
        if(this.pageNo != 0) {
            stream.write(this.pageNo, 1);
        }

        if(this.pageSize != 0) {
            stream.write(this.pageSize, 2);
        }

        if(this.pindaoId != 0L) {
            stream.write(this.pindaoId, 3);
        }
    }

    public void readFrom(JceInputStream stream) {
        // For absent optional tags the field keeps its current value, so a fresh object reads 0
        // for page number, page size and pindaoId.
        this.keyword = stream.readString(0, true);
        this.pageNo = stream.read(this.pageNo, 1, false);
        this.pageSize = stream.read(this.pageSize, 2, false);
        this.pindaoId = stream.read(this.pindaoId, 3, false);
    }
}
