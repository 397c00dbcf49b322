/*
 * JCE request with a start index at tag 0 and a page size at tag 1.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserQBVoucherFlowReq extends JceStruct {

    public int start_index = 0;
    public int page_size = 0;

    public GetUserQBVoucherFlowReq() {
    }

    public void writeTo(JceOutputStream os) {
        // start_index is always written and read as required, even when 0. page_size is written
        // only when nonzero and read as optional.
        os.write(this.start_index, 0);
        if (0 != this.page_size) {
            os.write(this.page_size, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        this.start_index = is.read(this.start_index, 0, true);
        this.page_size = is.read(this.page_size, 1, false);
    }
}
