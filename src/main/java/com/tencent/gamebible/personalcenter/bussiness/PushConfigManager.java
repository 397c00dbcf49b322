/*
 * Reads and writes the user's push-notification settings over three commands: status, option list
 * and set. Each public method sends one request as a refresh. onRequestSuccess forwards the
 * matching part of the response by command id. onRequestFailure forwards the error code and
 * message. For the set command, the request itself is passed back with the result, so the caller
 * can see which settings it sent. Nothing is cached.
 */
package com.tencent.gamebible.personalcenter.bussiness;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPushConfigOptionListRsp;
import com.tencent.gamebible.jce.GameBible.TGetPushConifgStatusRsp;
import com.tencent.gamebible.jce.GameBible.TSetPushConfigRsp;
import com.tencent.gamebible.personalcenter.messagetip.PushConfigInfo;

import unnamed.ConditionalLog;
import unnamed.GetPushConfigOptionListRequest;
import unnamed.GetPushConfigStatusRequest;
import unnamed.SetPushConfigRequest;

public class PushConfigManager extends RequestManager {

    private static final String TAG = PushConfigManager.class.getSimpleName();

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        super.onRequestSuccess(requestType, cmdId, request, response);
        ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);

        // A null response is ignored here, so the callback gets nothing. Responses whose data is
        // null are skipped too.
        if (response != null) {
            switch (cmdId) {
                case 701:
                    TGetPushConifgStatusRsp pushConfigStatusRsp = (TGetPushConifgStatusRsp) response.getData();
                    if (pushConfigStatusRsp != null) {
                        // Only the status field is forwarded, not the whole response.
                        dispatchResult(701, request, pushConfigStatusRsp.status);
                    }
                    break;

                case 702:
                    TGetPushConfigOptionListRsp pushConfigOptionListRsp = (TGetPushConfigOptionListRsp) response.getData();
                    if (pushConfigOptionListRsp != null) {
                        dispatchResult(702, request, pushConfigOptionListRsp);
                    }
                    break;

                case 703:
                    TSetPushConfigRsp setPushConfigRsp = (TSetPushConfigRsp) response.getData();
                    if (setPushConfigRsp != null) {
                        // The request is passed back with the response, so the caller can match
                        // the reply to the settings it asked to apply.
                        dispatchResult(703, request, setPushConfigRsp, request);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        super.onRequestFailure(requestType, cmdId, request, response);
        // Every failed command with a non-null response gets the request appended to its error,
        // matching the extra argument on a successful set.
        if (response != null) {
            dispatchError(cmdId, request, response.getCode(), response.getMessage(), request);
            ConditionalLog.debug(TAG, "onRequestFailed requestType:" + requestType + ", cmdId:" + cmdId + "msg:" + response.getMessage());
        }

    }

    /**
     * 获取推送设置状态
     *
     * @param callback
     */
    public void getPushConfigStatus(ActivityRequestCallback callback) {
        GetPushConfigStatusRequest request = new GetPushConfigStatusRequest();
        refreshRequest(request, callback);
    }

    /**
     * 获取“我的消息”接收列表
     *
     * @param callback
     */
    public void getPushConfigOptionList(ActivityRequestCallback callback) {
        GetPushConfigOptionListRequest request = new GetPushConfigOptionListRequest();
        refreshRequest(request, callback);
    }

    /**
     * 推送设置
     *
     * @param callback
     */
    public void setPushConfig(PushConfigInfo pushConfigInfo, ActivityRequestCallback callback) {
        // Copies the time window, option status and per-option list from the settings object, so
        // pushConfigInfo must not be null.
        SetPushConfigRequest request = new SetPushConfigRequest(pushConfigInfo.timeConfigStatus, pushConfigInfo.startHour, pushConfigInfo.endHour, pushConfigInfo.optionConfigStatus,
                pushConfigInfo.pushConfigList);
        // The config type is set on the request after it is built, from setRequestType, and
        // travels with it.
        request.configType = pushConfigInfo.setRequestType;
        refreshRequest(request, callback);
    }
}
