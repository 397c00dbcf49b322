/*
 * Sends a single has-new-fans check for a uid and passes the server's reply or error code straight
 * back to the caller's callback, without caching.
 */
package com.tencent.gamebible.personalcenter.bussiness;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;

import unnamed.HasNewFansRequest;

/**
 * 检测是否有新粉丝
 */


public class NewFansManager extends RequestManager {
    public void checkNewFans(long uid, RequestCallback callback) {
        HasNewFansRequest request = new HasNewFansRequest(uid);
        // Sent as a refresh; the result arrives in onRequestSuccess as the undecoded response
        // data.
        super.refreshRequest(request, callback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        dispatchResult(cmdId, request, response.getData());
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        dispatchError(cmdId, request, response.getCode(), response.getMessage());
    }

}
