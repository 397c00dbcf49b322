/*
 * Paging request with start index and page size as required int fields at JCE tags 0 and 1,
 * written even when zero so that readFrom, which requires both, succeeds.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetHotVideoPindaoListReq extends JceStruct {
    public int iStartIndex = 0;
    public int iPageSize = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.iStartIndex, 0);
        os.write(this.iPageSize, 1);
    }

    public void readFrom(JceInputStream is) {
        this.iStartIndex = is.read(this.iStartIndex, 0, true);
        this.iPageSize = is.read(this.iPageSize, 1, true);
    }
}
