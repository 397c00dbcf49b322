/*
 * Login credentials. The open id string and token bytes at tags 0 and 1 are always written and
 * required on read. The app id string at tag 2 is optional and written only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * @description: 
 * 微信登陆信息
 */
public final class TWeChatLoginInfo extends JceStruct 
{
    // 微信授权openid
    public String openId = "";
    // 微信授权access_token
    public byte[] accessToken = null;
    // 微信公众号id
    public String appId = "";
    
    public TWeChatLoginInfo()
    {
        openId = "";
        accessToken = null;
        appId = "";
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(openId, 0);
        _os.write(accessToken, 1);
        if (null != appId) 
        {
            _os.write(appId, 2);
        }
    }
    
    static byte[] cache_accessToken;
    @Override
    public void readFrom(JceInputStream _is)
    {
        openId = _is.readString(0, true);
        // A byte-array template is created on first read and shared by every instance; it is
        // passed to read as the type template for tag 1.
        if(null == cache_accessToken) 
        {
            cache_accessToken = new byte[1];
            cache_accessToken[0] = (byte) (0);
        }
        accessToken = (byte[]) _is.read(cache_accessToken, 1, true);
        appId = _is.readString(2, false);
    }
}
