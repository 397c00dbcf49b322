/*
 * Network request for a one-key punch. The body sends only the bean's channel id, with no value or
 * location, and the response is decoded as TDoOnekeyPunchRsp.
 */
package com.tencent.gamebible.channel.punch;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TDoOnekeyPunchReq;
import com.tencent.gamebible.jce.GameBible.TDoOnekeyPunchRsp;
import com.tencent.gamebible.publish.business.PublishBean;

/**
 * 频道一键打卡
 */
public class OneKeyPunchRequest extends JceRequest {

    private PublishBean publishBean;

    public OneKeyPunchRequest(PublishBean publishBean) {
        super(5203);
        this.publishBean = publishBean;
    }

    @Override
    protected JceStruct getBody(){
        TDoOnekeyPunchReq body = new TDoOnekeyPunchReq();
        // publishBean must be non-null here, and channelId is the only field read from it.
        body.pindao_id = publishBean.channelId;
        return body;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TDoOnekeyPunchRsp.class;
    }
}
