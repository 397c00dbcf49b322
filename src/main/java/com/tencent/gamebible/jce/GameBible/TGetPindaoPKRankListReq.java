/*
 * Request for a page of the PK rank list. The start index and page size go under required tags 0
 * and 1 and are always written. An optional target rank date goes under tag 2, and writeTo skips
 * it when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoPKRankListReq extends JceStruct
{
    public int startIndex = 0;
    public int pageSize = 0;
    public String targetRankDate = "";

    public TGetPindaoPKRankListReq()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        output.write(this.startIndex, 0);
        output.write(this.pageSize, 1);
        if (this.targetRankDate != null)
            output.write(this.targetRankDate, 2);
    }

    public void readFrom(JceInputStream input)
    {
        this.startIndex = input.read(this.startIndex, 0, true);
        this.pageSize = input.read(this.pageSize, 1, true);
        this.targetRankDate = input.readString(2, false);
    }
}
