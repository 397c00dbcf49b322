/*
 * Encodes the create result: iResult at tag 0, always written and required, and lPindaoId at tag
 * 1, written only when nonzero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCreatePindaoRsp extends JceStruct
{
    public int iResult = 0;
    
    public long lPindaoId = 0l;
    
    public TCreatePindaoRsp()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iResult, 0);
        if (0 != lPindaoId)
        {
            _os.write(lPindaoId, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        iResult = _is.read(iResult, 0, true);
        // An absent tag 1 leaves lPindaoId at its current value, 0 on a fresh object, matching a
        // writer that skipped zero.
        lPindaoId = _is.read(lPindaoId, 1, false);
    }
}
