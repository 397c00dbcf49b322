/*
 * Resolves an outside video link into a playable URL through a back-and-forth with the server on
 * command 3020. requestRealSrc sends the link with action type 1 and an empty session id. Each
 * response goes to a RealSrcRequestCallback, which either returns the final URL or calls
 * handleRealSrc. handleRealSrc downloads the content the server named, and the download is sent
 * back through sendRealSrcRequest with the server's action type and session id. The loop repeats
 * until the server answers with a final action, and failures reach the caller's OutlinkCallback.
 */
package com.tencent.gamebible.video;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetOutlinkVideoRealSrcReq;
import com.tencent.gamebible.jce.GameBible.TGetOutlinkVideoRealSrcRsp;

import unnamed.HttpLoader;

public class OutlinkVideoSrcRequest extends RequestManager {

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // Only command 3020 is dispatched; a success for any other command is dropped without
        // reaching a callback.
        switch (cmd) {
            case 3020:
                dispatchResult(cmd, request, response.getData(), new Object[]{response.getData()});
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        dispatchError(cmd, request, response.getCode(), response.getMessage(), new Object[0]);
    }

    public void requestRealSrc(String src, OutlinkCallback callback) {
        sendRealSrcRequest(1, "", src, callback);
    }

    /**
     * Used for the first call and for every reply round; the body is decoded as
     * TGetOutlinkVideoRealSrcRsp and routed to a new RealSrcRequestCallback that has no
     * Finishable.
     */
    void sendRealSrcRequest(int actionType, String sessionId, String content, OutlinkCallback callback) {
        TGetOutlinkVideoRealSrcReq req = new TGetOutlinkVideoRealSrcReq();
        req.actionType = actionType;
        req.content = content;
        req.sessionId = sessionId;
        refreshRequest(BuiltRequest.Builder.create(3020).setBodyClass(TGetOutlinkVideoRealSrcRsp.class).setBody(req).build(), new RealSrcRequestCallback(this, null, callback));
    }

    // The server asks the client to fetch the given content itself and send the result back
    void handleRealSrc(TGetOutlinkVideoRealSrcRsp rsp, OutlinkCallback callback) {
        int actionType = rsp.actionType;
        String sessionId = rsp.sessionId;
        String url = rsp.content;
        // The listener keeps this response's actionType and sessionId so the downloaded content
        // goes back to the server in the same session.
        HttpLoader.getInstance().load(url, new RealSrcDownloadListener(this, callback, actionType, sessionId));
    }

    void notifyError(OutlinkCallback callback, int code, String message) {
        // A null callback skips posting entirely, so nothing runs.
        if (callback != null) {
            ThreadPool.post(new ErrorNotifier(this, callback, code, message));
        }
    }

    public interface OutlinkCallback {
        void onSuccess(String url);
        void onError(int code, String message);
    }

}
