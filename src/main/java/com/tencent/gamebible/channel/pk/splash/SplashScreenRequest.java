package com.tencent.gamebible.channel.pk.splash;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TSplashScreenRsp;

/**
 * 启动页请求
 */
public class SplashScreenRequest extends JceRequest{

    /**
     * Command id 4. The request builds no struct, and the reply is parsed as TSplashScreenRsp.
     */
    public SplashScreenRequest() {
        super(4);
    }

    @Override
    protected JceStruct buildStruct() {
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getResponseClass() {
        return TSplashScreenRsp.class;
    }
}
