package com.tencent.gamebible.channel.pk.splash;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TSplashScreenRsp;

/**
 * 启动页请求
 */
public class SplashScreenRequest extends JceRequest{

    /**
     * Command id 4. The request has no body, and the reply is parsed as TSplashScreenRsp.
     */
    public SplashScreenRequest() {
        super(4);
    }

    @Override
    protected JceStruct getBody() {
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TSplashScreenRsp.class;
    }
}
