/*
 * Fetches channel header info from the server with command 1212 and keeps the latest copy in a
 * local EntityDao store. requestChannelInfo sends a ChannelInfoRequest through refreshRequest. The
 * RequestManager base then calls onRequestSuccess or onRequestFailure. On success the response is
 * turned into a ChannelInfo, delivered to the caller's callback and then written to the store.
 * getChannelInfo reads the stored copy by id.
 */
package com.tencent.gamebible.channel.home;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoHeaderInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoHeaderInfoRsp;

import unnamed.ConditionalLog;
import unnamed.EntityDao;

/**
 * 频道信息的数据模型
 */
public class ChannelInfoModel extends RequestManager {

    static final String TAG = ChannelInfoModel.class.getSimpleName();

    /**
     * Local store for ChannelInfo rows. It is read and written only inside methods synchronized on
     * this model.
     */
    private EntityDao<ChannelInfo> channelInfoStore;

    public ChannelInfoModel() {
        channelInfoStore = new EntityDao<ChannelInfo>(ChannelInfo.class);
    }

    /**
     * 请求频道头信息
     */
    public void requestChannelInfo(long channelId, ActivityRequestCallback requestCallback) {

        ConditionalLog.debug(TAG, "requestChannelInfo channelId:" + channelId);
        refreshRequest(new ChannelInfoRequest(channelId), requestCallback);
    }

    /**
     * 读取频道信息
     *
     * @param channelId 频道id
     * @return 频道信息
     */
    public synchronized ChannelInfo getChannelInfo(long channelId) {
        // Returns whatever the last successful request saved for this id; it is not refreshed
        // here.
        return channelInfoStore.findById(channelId);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG,
                "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);
        switch (cmdId) {
            // Must match the command id passed to super in ChannelInfoRequest.
            case 1212:
                ChannelInfo info = (ChannelInfo.create((TGetPindaoHeaderInfoRsp) response.getData()));
                // The callback is notified before the row is saved, so a getChannelInfo call made
                // from the callback may still see the older stored copy.
                notifyResult(request, info);
                saveChannelInfo(info);
                break;
            default:
                // Any other command is reported as a success with a null result.
                notifyResult(request, null);
                break;
        }
    }

    /**
     * 保存频道信息
     *
     * @param info 要保存的频道信息
     */
    private synchronized void saveChannelInfo(ChannelInfo info) {
        channelInfoStore.update(info);
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG,
                "onRequestFailed: requestTyep:" + requestType + ", cmdId:" + cmdId
                        + ", resultCode:" + response.getCode() + ", resultMsg:" + response.getMessage());
        // Code and message come straight from the protocol response; nothing is stored on failure.
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * Request for one channel's header info, sent as command 1212.
     */
    public static class ChannelInfoRequest extends JceRequest {

        private long pindaoId;

        public ChannelInfoRequest(long pindaoId) {
            super(1212);
            this.pindaoId = pindaoId;
        }

        @Override
        protected JceStruct getBody() {

            TGetPindaoHeaderInfoReq req = new TGetPindaoHeaderInfoReq();
            // The channel id from the constructor is the only field set on the request body.
            req.pindaoId = pindaoId;

            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            // Class used to decode the reply body into a TGetPindaoHeaderInfoRsp.
            return TGetPindaoHeaderInfoRsp.class;
        }
    }
}
