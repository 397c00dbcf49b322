/*
 * Jce request that publishes a channel outlink and passes 3013 to JceRequest. getBody copies
 * channelId, title, text, url and the @-user list from the PublishBean into a
 * TPublishOuterlinkV2Req, sending text as the recommend field. The reply is decoded as
 * TPublishOuterlinkV2Rsp.
 */
package com.tencent.gamebible.publish.business;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TPublishOuterlinkV2Req;
import com.tencent.gamebible.jce.GameBible.TPublishOuterlinkV2Rsp;

/**
 * 发布频道外链
 */
public class PublishOutlinkRequest extends JceRequest {

    private PublishBean bean;

    public PublishOutlinkRequest(PublishBean bean) {
        super(3013);
        this.bean = bean;
    }

    @Override
    protected JceStruct getBody() {
        TPublishOuterlinkV2Req req = new TPublishOuterlinkV2Req();
        req.pindao_id = bean.channelId;
        req.title = bean.title;
        req.recommend = bean.text;
        req.url = bean.url;
        req.at_list = bean.atUserList;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TPublishOuterlinkV2Rsp.class;
    }
}
