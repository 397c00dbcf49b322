/*
 * Paging request with a start index and page size as required int fields at JCE tags 0 and 1,
 * always written so readFrom finds both tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetHistoryRecommendGameListReq extends JceStruct {
    public int start_index = 0;
    public int page_size = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.start_index, 0);
        os.write(this.page_size, 1);
    }

    public void readFrom(JceInputStream is) {
        this.start_index = is.read(this.start_index, 0, true);
        this.page_size = is.read(this.page_size, 1, true);
    }
}
