/*
 * Response to a PK history page, carrying a nextDate string and a list of TPindaoPKHistoryResult
 * under JCE tags 0 and 1. Both tags are always written and both are required when decoding.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoPKHistoryResultRsp extends JceStruct
{
    public String nextDate = "";
    public ArrayList<TPindaoPKHistoryResult> pindaoPKHistoryResult = null;

    public TGetPindaoPKHistoryResultRsp()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        output.write(this.nextDate, 0);
        output.write(this.pindaoPKHistoryResult, 1);
    }

    static ArrayList<TPindaoPKHistoryResult> cache_pindaoPKHistoryResult;

    public void readFrom(JceInputStream input)
    {
        this.nextDate = input.readString(0, true);
        // The shared template list is built once and holds one placeholder result, which tells the
        // decoder the element type of tag 1.
        if (cache_pindaoPKHistoryResult == null)
        {
            cache_pindaoPKHistoryResult = new ArrayList();
            TPindaoPKHistoryResult historyResult = new TPindaoPKHistoryResult();
            cache_pindaoPKHistoryResult.add(historyResult);
        }
        this.pindaoPKHistoryResult = ((ArrayList)input.read(cache_pindaoPKHistoryResult, 1, true));
    }
}
