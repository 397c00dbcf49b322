/*
 * Builds and sends the banner request, then turns the server's reply into an OperationBanner for
 * the waiting callback or reports an error.
 */
package com.tencent.gamebible.app.operation.activity;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TChannelPkgFloatLayerRsp;

import unnamed.ErrorMessages2;

public class OperationBannerRequest extends RequestManager {

    public void requestBanner(ActivityRequestCallback<OperationBanner> callback) {
        // Request code 6 is built with TChannelPkgFloatLayerRsp as the body class, so
        // response.getData() in onRequestSuccess can be cast to that type.
        final Request request = BuiltRequest.Builder
                .create(6)
                .setBodyClass(TChannelPkgFloatLayerRsp.class).build();

        refreshRequest(request, callback);
    }


    @Override
    protected void onRequestSuccess(RequestType requestType, int requestCode, Request request, ProtocolResponse response) {
        final TChannelPkgFloatLayerRsp pkey = (TChannelPkgFloatLayerRsp) response.getData();
        // A success reply without data is reported as error -1001, with the message ErrorMessages2
        // gives for this request code. OperationBannerCallback then closes the pop-up rather than
        // showing nothing.
        if (pkey != null) {
            OperationBanner banner = new OperationBanner();
            banner.imageUrl = pkey.picUrl;
            banner.jumpUrl = pkey.schemalUrl;

            notifyResult(request, banner);
        } else {
            notifyError(request, -1001,
                    ErrorMessages2.getErrorMessageWithCode(requestCode, -1001));
        }
    }


    @Override
    protected void onRequestFailure(RequestType requestType, int requestCode, Request request, ProtocolResponse response) {
        // Passes the server's own code and message through unchanged.
        notifyError(request, response.getCode(), response.getMessage());
    }
}
