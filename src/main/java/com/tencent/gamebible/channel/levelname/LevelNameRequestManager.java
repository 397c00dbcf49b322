/*
 * Sends the level title requests for a channel and routes their replies to the caller's callback.
 * A title-info reply, command 5300, is passed on only when its data is non-null. A title update
 * reply, command 5304, is passed on with the status that was sent. Failures go to the callback's
 * error path with the response code and message.
 */
package com.tencent.gamebible.channel.levelname;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTitleInfoRsp;

import java.util.Map;

import unnamed.TGetPindaoTitleInfoRequest;
import unnamed.TUpdatePindaoTitleRequest;

public class LevelNameRequestManager extends RequestManager {
    public void requestTitleInfo(long channelId, ActivityRequestCallback callback) {
        // 请求等级头衔信息
        addRequest(new TGetPindaoTitleInfoRequest(channelId), callback);
    }
    
    public void saveLevelNames(long channelId, int status, Map<Integer, String> nameMap, ActivityRequestCallback callback) {
        // 请求修改等级头衔
        updateRequest(new TUpdatePindaoTitleRequest(channelId, status, nameMap), callback);
    }
    
    @Override
    protected void onRequestFailure(RequestType requestType, int cmdID, Request request, ProtocolResponse response) {
        super.onRequestFailure(requestType, cmdID, request, response);

        // Runs after the base failure handling and passes the server's code and message to the
        // callback.
        notifyError(request, response.getCode(), response.getMessage());
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdID, Request request,
                                    ProtocolResponse response) {
        switch (cmdID) {
            case 5300:
                TGetPindaoTitleInfoRsp resp = (TGetPindaoTitleInfoRsp) response.getData();
                // A null payload produces no notification, so the callback is never called for
                // that request.
                if (resp != null)
                    notifyResult(request, resp);
                break;
            case 5304:
                // The status sent in the request is passed as an extra. SwitchStatusListener reads
                // it as extrasInfo[0] to learn which state the server accepted.
                notifyResult(request, response, ((TUpdatePindaoTitleRequest) request).status);
                break;
        }
    }
}
