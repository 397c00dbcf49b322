/*
 * Sends a join-VIP-channel request for one user id and turns the reply into a string result or an
 * error for the caller's callback. The private request class tags itself with command 867 and
 * declares TJoinVIPPindaoRsp as its reply type. Both result handlers act only on that id, so
 * replies for any other request id are dropped without notice.
 */
package com.tencent.gamebible.live.anchor;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TJoinVIPPindaoReq;
import com.tencent.gamebible.jce.GameBible.TJoinVIPPindaoRsp;

public class JoinVipPindaoModel extends RequestManager {
    /**
     * Hands the request and callback to the inherited refreshRequest; the outcome arrives in
     * onRequestSuccess or onRequestFailure.
     */
    public void joinVipPindao(long showgirlId, ActivityRequestCallback<String> callback) {
        refreshRequest(new JoinVipPindaoRequest(showgirlId), callback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int requestId, Request request, ProtocolResponse response) {
        switch (requestId) {
            case 867:
                if (response != null) {
                    TJoinVIPPindaoRsp rsp = (TJoinVIPPindaoRsp) response.getData();
                    if (rsp != null) {
                        // Uses the server's desc text. A reply without data falls back to a fixed
                        // success message, and a null response notifies nothing at all.
                        notifyResult(request, rsp.desc);
                    } else {
                        notifyResult(request, "加入成功");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int requestId, Request request, ProtocolResponse response) {
        switch (requestId) {
            case 867:
                // Forwards the response's code and message to the caller unchanged.
                notifyError(request, response.getCode(), response.getMessage());
                break;
        }
    }

    private static class JoinVipPindaoRequest extends JceRequest {
        long showgirlId;

        public JoinVipPindaoRequest(long showgirlId) {
            super(867);
            this.showgirlId = showgirlId;
        }

        @Override
        protected JceStruct getBody() {
            TJoinVIPPindaoReq req = new TJoinVIPPindaoReq();
            req.showgirl_id = showgirlId;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return TJoinVIPPindaoRsp.class;
        }
    }
}
