/*
 * Encodes an optional pindao_id at tag 0: writeTo omits it when 0, and readFrom then keeps the
 * current value, so an empty request decodes with pindao_id 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDoOnekeyPunchReq extends JceStruct
{
    public long pindao_id = 0l;
    
    public TDoOnekeyPunchReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (0 != pindao_id)
        {
            _os.write(pindao_id, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        pindao_id = _is.read(pindao_id, 0, false);
    }
}
