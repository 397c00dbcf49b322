/*
 * Carries biz_id and two paging ints. biz_id is always written and read as required tag 0.
 * start_index and page_size are written only when non-zero and read as optional, so a missing
 * value keeps the field's current value, which is 0 on a new object.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetAlbumsListPageReq extends JceStruct {
    public int biz_id;
    public int page_size;
    public int start_index;

    public TGetAlbumsListPageReq() {
        this.biz_id = 0;
        this.start_index = 0;
        this.page_size = 0;
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.biz_id, 0);
        if (this.start_index != 0) {
            o.write(this.start_index, 1);
        }

        if (this.page_size != 0) {
            o.write(this.page_size, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.biz_id = _is.read(this.biz_id, 0, true);
        this.start_index = _is.read(this.start_index, 1, false);
        this.page_size = _is.read(this.page_size, 2, false);
    }
}
