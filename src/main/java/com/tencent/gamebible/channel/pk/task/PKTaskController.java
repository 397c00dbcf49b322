/*
 * Sends today's PK task settings for a channel to the server and reports the outcome to the
 * caller's callback. submitTask turns the settings into a SetTodayPKTaskRequest and sends it as a
 * refresh request. On success the result is dispatched as null, because the callback carries no
 * data. On failure the response code and message go to dispatchError.
 */
package com.tencent.gamebible.channel.pk.task;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;

import unnamed.ConditionalLog;

public class PKTaskController extends RequestManager {
    private static final String TAG = PKTaskController.class.getSimpleName();

    /**
     * settings must not be null, since its four fields are read at once to build the request.
     */
    public void submitTask(PKTaskSettings settings, RequestCallback<Void> callback){
        SetTodayPKTaskRequest request = new SetTodayPKTaskRequest(settings.taskType, settings.thankWords, settings.topic, settings.channelId);
        refreshRequest(request, callback);
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        ConditionalLog.verbose(TAG, "onRequestSucessed:" + cmd);
        super.onRequestSuccess(type, cmd, request, response);
        // Dispatches null as the result, because the callback is typed Void and a successful reply
        // carries nothing to hand back.
        dispatchResult(cmd, request, null);
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        super.onRequestFailure(type, cmd, request, response);
        ConditionalLog.verbose(TAG, "resultCode:" + response.getCode() + "resultMsg:" + response.getMessage());
        dispatchError(cmd, request, response.getCode(), response.getMessage());
    }
}
