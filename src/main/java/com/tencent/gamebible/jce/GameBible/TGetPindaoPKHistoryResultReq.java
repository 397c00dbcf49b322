/*
 * Request for one page of a pindao's PK history, carrying a pindao id, a start date string and a
 * page size under JCE tags 0 to 2. All three are always written and required by readFrom, so a
 * message missing any of them fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoPKHistoryResultReq extends JceStruct
{
    public long pindaoId = 0L;
    public String startDate = "";
    public int pageSize = 0;

    public TGetPindaoPKHistoryResultReq()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        output.write(this.pindaoId, 0);
        output.write(this.startDate, 1);
        output.write(this.pageSize, 2);
    }

    public void readFrom(JceInputStream input)
    {
        this.pindaoId = input.read(this.pindaoId, 0, true);
        this.startDate = input.readString(1, true);
        this.pageSize = input.read(this.pageSize, 2, true);
    }
}
