/*
 * Feed paging request: a required long start index and int page size at tags 0 and 1, then an
 * optional string at tag 2 and an optional flag at tag 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetIndexFeedsReqV2 extends JceStruct {
    public long start_index = 0;
    public int page_size = 0;
    public String context = "";
    public boolean is_start = false;

    public void writeTo(JceOutputStream os) {
        os.write(this.start_index, 0);
        os.write(this.page_size, 1);
        if (this.context != null) {
            os.write(this.context, 2);
        }

        // Only a true flag is written, since false is the field's default; a stream without tag 3
        // decodes to false on a new object.
        if (this.is_start) {
            os.write(this.is_start, 3);
        }

    }

    public void readFrom(JceInputStream is) {
        this.start_index = is.read(this.start_index, 0, true);
        this.page_size = is.read(this.page_size, 1, true);
        this.context = is.readString(2, false);
        this.is_start = is.read(this.is_start, 3, false);
    }
}
