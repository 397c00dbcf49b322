/*
 * Requests a refreshed user token. The uid at tag 0 and the token bytes at tag 1 are always
 * written and required on decode. The third-party login info at tag 2 is written only when
 * non-null and is optional on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRefreshUserTokenReq extends JceStruct
{
    static byte[] cache_user_token;
    static TThirdLoginInfo cache_third_login_info;
    public long uid = 0L;
    public byte[] user_token = null;
    public TThirdLoginInfo third_login_info = null;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.uid, 0);
        jceos.write(this.user_token, 1);
        if (null != this.third_login_info)
        {
            jceos.write(this.third_login_info, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.uid = jceis.read(this.uid, 0, true);
        // A one-byte prototype array signals a byte-array field to the decoder; it is allocated
        // once per class, not per instance.
        if (null == cache_user_token)
        {
            cache_user_token = new byte[1];
            cache_user_token[0] = 0;
        }
        this.user_token = (byte[]) jceis.read(cache_user_token, 1, true);

        // The same lazy, shared prototype pattern, here for the nested struct at tag 2.
        if (null == cache_third_login_info)
        {
            cache_third_login_info = new TThirdLoginInfo();
        }
        this.third_login_info = (TThirdLoginInfo) jceis.read(cache_third_login_info, 2, false);

    }

}
