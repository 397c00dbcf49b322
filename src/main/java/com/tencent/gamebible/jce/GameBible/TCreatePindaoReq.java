/*
 * Encodes a create request as JCE fields tagged 0 to 2; writeTo and readFrom use the same tags,
 * and only tag 2 may be absent on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCreatePindaoReq extends JceStruct
{
    /**
     * Type prototype for the tag 0 struct read, built on the first readFrom and shared by all
     * instances.
     */
    static TPindaoBaseInfo cache_baseInfo;
    public TPindaoBaseInfo baseInfo = null;
    
    /**
     * 来源
     */
    public int iSource = 0;
    
    public String sUserIcon = "";
    
    public TCreatePindaoReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(baseInfo, 0);
        _os.write(iSource, 1);
        // A null icon is skipped, so the reader sees no tag 2.
        if (null != sUserIcon)
        {
            _os.write(sUserIcon, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_baseInfo)
        {
            cache_baseInfo = new TPindaoBaseInfo();
        }
        baseInfo = (TPindaoBaseInfo) _is.read(cache_baseInfo, 0, true);
        iSource = _is.read(iSource, 1, true);
        sUserIcon = _is.readString(2, false);
    }
}
