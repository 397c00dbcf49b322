/*
 * Paged request with iStartIndex and iPageSize at tags 0 and 1, always written and required on
 * read, plus an optional lPindaoId at tag 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGlobeIncrementListReq extends JceStruct
{
    public int iStartIndex = 0;
    public int iPageSize = 0;
    public long lPindaoId = 0L;

    public TGetGlobeIncrementListReq()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iStartIndex, 0);
        jceoutputstream.write(iPageSize, 1);
        // Because 0L is skipped, a reader cannot tell an explicit zero id from one that was never
        // set.
        if (lPindaoId != 0L)
            jceoutputstream.write(lPindaoId, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        iStartIndex = jceinputstream.read(iStartIndex, 0, true);
        iPageSize = jceinputstream.read(iPageSize, 1, true);
        lPindaoId = jceinputstream.read(lPindaoId, 2, false);
    }
}
