/*
 * Encodes a single tvId at tag 0; it is always written, even when 0, and readFrom throws if the
 * tag is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TEnterRoomReq extends JceStruct
{
    public long tvId = 0l;
    
    public TEnterRoomReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(tvId, 0);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        tvId = _is.read(tvId, 0, true);
    }
}
