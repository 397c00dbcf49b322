/*
 * Paged request for the users of one pindao: the id, start index and page size go out as JCE tags
 * 0, 1 and 2. All three are written unconditionally and are required when read, so a zero page
 * size is still sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoUserListReq extends JceStruct {
    public long lPindaoId = 0L;
    public int iStartIndex = 0;
    public int iPageSize = 0;

    public TGetPindaoUserListReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.lPindaoId, 0);


        jceOutputStream.write(this.iStartIndex, 1);


        jceOutputStream.write(this.iPageSize, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {

        this.lPindaoId = jceInputStream.read(this.lPindaoId, 0, true);


        this.iStartIndex = jceInputStream.read(this.iStartIndex, 1, true);


        this.iPageSize = jceInputStream.read(this.iPageSize, 2, true);
    }
}
