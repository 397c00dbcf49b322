/*
 * Encodes a punch request whose three fields, pindao_id, value and location at tags 0 to 2, are
 * all optional; writeTo skips a 0 id or a null string.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDoPunchReq extends JceStruct
{
    /**
     * 打卡群
     */
    public long pindao_id = 0l;
    
    /**
     * 打卡数值
     */
    public String value = "";
    
    /**
     * 位置
     */
    public String location = "";
    
    public TDoPunchReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (0 != pindao_id)
        {
            _os.write(pindao_id, 0);
        }
        if (null != value)
        {
            _os.write(value, 1);
        }
        if (null != location)
        {
            _os.write(location, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        pindao_id = _is.read(pindao_id, 0, false);
        // Unlike pindao_id, the strings do not keep their current value when their tag is absent;
        // they take whatever readString returns for a missing tag.
        value = _is.readString(1, false);
        location = _is.readString(2, false);
    }
}
