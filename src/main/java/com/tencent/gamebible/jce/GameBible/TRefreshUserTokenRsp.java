/*
 * Reply carrying the new token bytes at tag 0 and a web_ticket string at tag 1. Both are written
 * unconditionally and both are required by readFrom, so input lacking either tag is not accepted.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRefreshUserTokenRsp extends JceStruct
{
    static byte[] cache_user_token;
    public byte[] user_token = null;
    public String web_ticket = "";

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.user_token, 0);
        jceos.write(this.web_ticket, 1);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        // A shared one-byte prototype, created on the first decode, that marks tag 0 as a byte
        // array.
        if (null == cache_user_token)
        {
            cache_user_token = new byte[1];
            cache_user_token[0] = 0;
        }
        this.user_token = (byte[]) jceis.read(cache_user_token, 0, true);

        this.web_ticket = jceis.readString(1, true);

    }

}
