/*
 * Generic reply envelope holding an int code, two strings and a raw byte buffer at tags 0 to 3,
 * every one optional. writeTo skips a zero code and any null field. readFrom passes the current
 * ret as the default, so a fresh instance decodes a missing tag 0 as 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRspInfo extends JceStruct
{
    static byte[] cache_rspBuff;
    public int ret = 0;
    public String msg = "";
    public String item = "";
    public byte[] rspBuff = null;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        if (0 != this.ret)
        {
            jceos.write(this.ret, 0);
        }
        if (null != this.msg)
        {
            jceos.write(this.msg, 1);
        }
        if (null != this.item)
        {
            jceos.write(this.item, 2);
        }
        if (null != this.rspBuff)
        {
            jceos.write(this.rspBuff, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.ret = jceis.read(this.ret, 0, false);

        this.msg = jceis.readString(1, false);

        this.item = jceis.readString(2, false);

        // A one-byte shared prototype, built on the first decode, that marks tag 3 as a byte
        // array.
        if (null == cache_rspBuff)
        {
            cache_rspBuff = new byte[1];
            cache_rspBuff[0] = 0;
        }
        this.rspBuff = (byte[]) jceis.read(cache_rspBuff, 3, false);

    }

}
