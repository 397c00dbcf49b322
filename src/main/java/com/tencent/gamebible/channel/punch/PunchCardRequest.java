/*
 * Network request for a punch with a value. The body carries the bean's channel id, the typed
 * value and the location, and the response is decoded as TDoPunchRsp.
 */
package com.tencent.gamebible.channel.punch;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TDoPunchReq;
import com.tencent.gamebible.jce.GameBible.TDoPunchRsp;
import com.tencent.gamebible.publish.business.PublishBean;

/**
 * 提供给传统打卡的请求
 */
public class PunchCardRequest extends JceRequest {

    private PublishBean publishBean;

    public PunchCardRequest(PublishBean publishBean) {
        super(5201);
        this.publishBean = publishBean;
    }

    @Override
    protected JceStruct getBody() {
        TDoPunchReq body = new TDoPunchReq();
        body.pindao_id = publishBean.channelId;
        // publishBean.punchCard must be set, as PunchCardDialog sets it, because a null punchCard
        // throws NullPointerException here.
        body.value = publishBean.punchCard.mValue;
        body.location = publishBean.punchCard.mAddress;
        return body;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TDoPunchRsp.class;
    }
}
