/*
 * Carries a paging request as a JCE struct, with start at tag 0 and num at tag 1; both are written
 * even when 0 and both are required on read, so the stream rejects input that lacks either tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CGetGameListReq extends JceStruct {
    public int start = 0;
    public int num = 0;

    public CGetGameListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.start, 0);
        _os.write(this.num, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.start = _is.read(this.start, 0, true);
        this.num = _is.read(this.num, 1, true);
    }
}
