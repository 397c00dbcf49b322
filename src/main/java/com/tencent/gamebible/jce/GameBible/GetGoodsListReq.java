/*
 * Requests one page of goods, with start_index at tag 0 and page_size at tag 1; both are always
 * written, even when 0, and both are required when read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGoodsListReq extends JceStruct {
    public int start_index = 0;
    public int page_size = 0;

    public GetGoodsListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.start_index, 0);
        _os.write(this.page_size, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.start_index = _is.read(this.start_index, 0, true);
        this.page_size = _is.read(this.page_size, 1, true);
    }
}
