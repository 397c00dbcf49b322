/*
 * Asks the server whether a content string contains dirty words and reports a boolean back through
 * the RequestManager callback machinery. checkDirtyWord wraps the text in a CheckDirtyWordRequest;
 * success for id 288 reads exist_dirty from the TCheckDirtyWordRsp and dispatches true when it is
 * positive, while other ids fall to the base class.
 */
package com.tencent.gamebible.sticker;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TCheckDirtyWordRsp;

import unnamed.CheckDirtyWordRequest;
import unnamed.ConditionalLog;

public class StickerDirtyWordRequest extends RequestManager {

    private static final String TAG = StickerDirtyWordRequest.class.getSimpleName();

    public StickerDirtyWordRequest() {
    }

    public void checkDirtyWord(String content, ActivityRequestCallback callback) {
        CheckDirtyWordRequest request = new CheckDirtyWordRequest(content);
        refreshRequest(request, callback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int requestId, Request request, ProtocolResponse response) {
        // Only id 288 is cast to TCheckDirtyWordRsp, so other responses never reach this cast.
        if (requestId == 288) {
            TCheckDirtyWordRsp rsp = (TCheckDirtyWordRsp) response.getData();
            dispatchResult(requestId, request, rsp.exist_dirty > 0);
        } else {
            super.onRequestSuccess(requestType, requestId, request, response);
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int requestId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG, String.format("onRequestFailed:%1$s,code:%2$s,msg:%3$s", requestId, response.getCode(), response.getMessage()));
        // Failures are logged and forwarded with the server code and message rather than as a
        // false result, so callers can tell a clean text from a failed check.
        dispatchError(requestId, request, response.getCode(), response.getMessage());
    }
}
