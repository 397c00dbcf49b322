/*
 * Paging request for recommended games. start_index at tag 0 and page_size at tag 1 are always
 * written and required when read, so a zero page size is still sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetRecommendGameListReq extends JceStruct {
    public int start_index = 0;
    public int page_size = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.start_index, 0);
        jceOutputStream.write(this.page_size, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.start_index = jceInputStream.read(this.start_index, 0, true);
        this.page_size = jceInputStream.read(this.page_size, 1, true);
    }
}
