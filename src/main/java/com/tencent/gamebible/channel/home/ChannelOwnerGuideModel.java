/*
 * Loads the owner guide for a channel. loadOwnerGuide queues an OwnerGuideRequest, whose getBody
 * fills the channel id. On success only command 5305, the id the request passes to its base class,
 * is handled. A non-null body goes to the callback. On failure the server's code and message are
 * forwarded.
 */
package com.tencent.gamebible.channel.home;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TPindaoOwnerGuiderReq;
import com.tencent.gamebible.jce.GameBible.TPindaoOwnerGuiderRsp;

/**
 * 频道主指南请求管理器。
 */
public class ChannelOwnerGuideModel extends RequestManager
{

    /**
     * 拉取指南信息
     */
    public void loadOwnerGuide(long pindaoId, ActivityRequestCallback callback)
    {
        OwnerGuideRequest request = new OwnerGuideRequest(pindaoId);
        // Uses addRequest rather than refreshRequest or loadMoreRequest.
        addRequest(request, callback);

    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response)
    {
        switch (cmdId)
        {
            // Matches the command id given in OwnerGuideRequest's constructor.
            case 5305:
                TPindaoOwnerGuiderRsp guide = (TPindaoOwnerGuiderRsp) response.getData();
                // A null body produces neither a result nor an error, so the callback hears
                // nothing.
                if (guide != null)
                {
                    notifyResult(request, guide);
                }
                break;

            default:
                // Responses for any other command are ignored.
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response)
    {
        notifyError(request, response.getCode(), response.getMessage());
    }


    /**
     * 频道主指南请求
     */
    public static class OwnerGuideRequest extends JceRequest
    {
        /**
         * Public and mutable. getBody reads it each time it builds the request body.
         */
        public long pindaoId;


        public OwnerGuideRequest(long pindaoId)
        {
            super(5305);
            this.pindaoId = pindaoId;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass()
        {
            return TPindaoOwnerGuiderRsp.class;
        }

        @Override
        protected JceStruct getBody()
        {
            TPindaoOwnerGuiderReq req = new TPindaoOwnerGuiderReq();
            req.lPindaoId = this.pindaoId;
            return req;
        }
    }


}
