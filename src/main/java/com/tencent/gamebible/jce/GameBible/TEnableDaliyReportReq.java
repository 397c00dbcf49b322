/*
 * Encodes a pindaoId at tag 0 and an isEnable flag at tag 1, both always written and required on
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TEnableDaliyReportReq extends JceStruct
{
    public long pindaoId = 0l;
    
    /**
     * Starts true, so a request sent without setting it carries true.
     */
    public boolean isEnable = true;
    
    public TEnableDaliyReportReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(pindaoId, 0);
        _os.write(isEnable, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        pindaoId = _is.read(pindaoId, 0, true);
        isEnable = _is.read(isEnable, 1, true);
    }
}
