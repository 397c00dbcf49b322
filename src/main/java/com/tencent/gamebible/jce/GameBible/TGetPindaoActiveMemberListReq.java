/*
 * Paging request for a pindao's active members, carrying a start index, a page size and a pindao
 * id, all read as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoActiveMemberListReq extends JceStruct {
    public int iPageSize = 0;
    public int iStartIndex = 0;
    public long lPindaoId = 0L;

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags follow the wire order (start index 0, page size 1, pindao id 2), not the order the
        // fields are declared in. readFrom must use the same numbers.
        jceOutputStream.write(this.iStartIndex, 0);
        jceOutputStream.write(this.iPageSize, 1);
        jceOutputStream.write(this.lPindaoId, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iStartIndex = jceInputStream.read(this.iStartIndex, 0, true);
        this.iPageSize = jceInputStream.read(this.iPageSize, 1, true);
        this.lPindaoId = jceInputStream.read(this.lPindaoId, 2, true);
    }
}
