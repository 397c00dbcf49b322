/*
 * Paging request with a subject id, a start index and a page size at tags 0 to 2. All three are
 * always sent, zeros included, and are required when read, in tag order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSpecialSubjectPageReq extends JceStruct {

    public int specialSubjectId;
    public int index;
    public int pageSize;

    public TSpecialSubjectPageReq() {
        specialSubjectId = 0;
        index = 0;
        pageSize = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(specialSubjectId, 0);
        _os.write(index, 1);
        _os.write(pageSize, 2);
    }

    public void readFrom(JceInputStream _is) {
        specialSubjectId = _is.read(specialSubjectId, 0, true);
        index = _is.read(index, 1, true);
        pageSize = _is.read(pageSize, 2, true);
    }
}
