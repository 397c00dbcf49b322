/*
 * Encodes a single int result at tag 0, always written and required when read, so a stream lacking
 * tag 0 makes readFrom fail.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDelMsgRsp extends JceStruct
{
    public int ret = 0;
    
    public TDelMsgRsp()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(ret, 0);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        ret = _is.read(ret, 0, true);
    }
}
