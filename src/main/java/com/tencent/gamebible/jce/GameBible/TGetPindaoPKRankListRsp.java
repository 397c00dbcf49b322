/*
 * Response to a PK rank list page. The next start index and the list of PindaoPkRankInfo entries
 * go under required tags 0 and 1. An optional newest rank date and refresh flag follow under tags
 * 2 and 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoPKRankListRsp extends JceStruct
{
    public int nextIndex = 0;
    public ArrayList<PindaoPkRankInfo> pindaoPKRankInfoList = null;
    public String newestRankDate = "";
    public boolean refreshFlag = true;

    public TGetPindaoPKRankListRsp()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        output.write(this.nextIndex, 0);
        output.write(this.pindaoPKRankInfoList, 1);
        if (this.newestRankDate != null)
            output.write(this.newestRankDate, 2);
        // refreshFlag starts as true, so tag 3 is written only when it is false. readFrom passes
        // the current value as the fallback, so a missing tag yields true on a new instance.
        if (!this.refreshFlag)
            output.write(this.refreshFlag, 3);
    }

    static ArrayList<PindaoPkRankInfo> cache_pindaoPKRankInfoList;

    public void readFrom(JceInputStream input)
    {
        this.nextIndex = input.read(this.nextIndex, 0, true);
        if (cache_pindaoPKRankInfoList == null)
        {
            cache_pindaoPKRankInfoList = new ArrayList();
            PindaoPkRankInfo rankInfo = new PindaoPkRankInfo();
            cache_pindaoPKRankInfoList.add(rankInfo);
        }
        this.pindaoPKRankInfoList = ((ArrayList)input.read(cache_pindaoPKRankInfoList, 1, true));
        this.newestRankDate = input.readString(2, false);
        this.refreshFlag = input.read(this.refreshFlag, 3, false);
    }
}
