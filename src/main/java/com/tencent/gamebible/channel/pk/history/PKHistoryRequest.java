/*
 * Sends the two requests of the channel PK history page and turns their responses into callback
 * results. loadHistoryPage asks for one page of history and loadRules asks for the page header.
 * onRequestSuccess branches on the command number: it either wraps history entries into
 * PKHistoryData and passes them with the next date, or passes the rule strings with the rank.
 * onRequestFailure logs the code and message and forwards them through dispatchError.
 */
package com.tencent.gamebible.channel.pk.history;

import android.text.TextUtils;

import com.tencent.gamebible.channel.pk.history.data.PKHistoryData;
import com.tencent.gamebible.channel.pk.history.data.PKRuleData;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKHistoryResultRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoPKHistoryResult;
import com.tencent.gamebible.jce.GameBible.TPindaoPKHistoryResultHeadRsp;

import java.util.ArrayList;

import unnamed.LegacyLog;
import unnamed.PkHeadRequest;
import unnamed.PkHistoryRequest;

/**
 * 频道历史数据
 */
public class PKHistoryRequest extends RequestManager {
    public static final String TAG = PKHistoryRequest.class.getSimpleName();

    /**
     * 加载PK历史记录页面
     *
     * @param channelId 频道id
     * @param date 日期，为空时刷新，否则加载更多
     * @param callback 回调
     */
    public void loadHistoryPage(long channelId,String date,RequestCallback callback){
        // Pages are requested 15 entries at a time; a null or empty date goes through
        // refreshRequest, and any other date goes through loadMoreRequest.
        final PkHistoryRequest requestGetHistoryList = new PkHistoryRequest(channelId, 15, date);
        if (TextUtils.isEmpty(date)) {
            refreshRequest(requestGetHistoryList, callback);
        } else {
            loadMoreRequest(requestGetHistoryList, callback);
        }
    }

    public void loadRules(long channelId,RequestCallback callback){
        final PkHeadRequest pkHeadRequest = new PkHeadRequest(channelId);
        refreshRequest(pkHeadRequest,callback);
    }

    /**
     * 返回码为成功时需要处理的逻辑: 调用回调
     * @param type 请求类型
     * @param cmd 协议号
     * @param request Request对象
     * @param response 返回数据
     */
    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // A null response is dropped, so the callback hears nothing.
        if (response == null) {
            return;
        }

        switch (cmd) {
            case 5258: {
                TGetPindaoPKHistoryResultRsp rsp = (TGetPindaoPKHistoryResultRsp) response.getData();
                final String nextDate;
                final ArrayList<PKHistoryData> pkHistoryDataList;
                // If the response or its entry list is missing, the callback gets a null list and
                // an empty next date; a list that is present but empty yields an empty ArrayList
                // instead.
                if (rsp != null && rsp.pindaoPKHistoryResult != null) {
                    nextDate = rsp.nextDate;
                    pkHistoryDataList = new ArrayList<PKHistoryData>();
                    for(TPindaoPKHistoryResult tPindaoPKHistoryResult:rsp.pindaoPKHistoryResult){
                        pkHistoryDataList.add(new PKHistoryData(tPindaoPKHistoryResult));
                    }
                } else {
                    nextDate = "";
                    pkHistoryDataList = null;
                }
                notifyResult(request,pkHistoryDataList,nextDate);
                break;
            }
            case 5260: {
                TPindaoPKHistoryResultHeadRsp rsp = (TPindaoPKHistoryResultHeadRsp) response.getData();
                PKRuleData pkRuleData = new PKRuleData();
                // When the header payload is null the callback still fires, with null rules and
                // rank 0.
                int ranking = 0;
                if (rsp != null) {
                    pkRuleData.briefRules = rsp.playRules;
                    ranking = rsp.rank;
                }
                // PKRuleData only holds the rules here; the list itself, not the object, is passed
                // on.
                notifyResult(request,pkRuleData.briefRules,ranking);
                break;
            }
            // Other command numbers send no callback.
            default:
                break;
        }
    }

    /**
     * 返回码为失败时需要处理的逻辑: 调用回调，传出失败码和错误原因
     * @param type 请求类型
     * @param cmd 协议号
     * @param request Request对象
     * @param response 返回数据
     */
    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // A failure without a response is not dispatched either.
        if (response == null) {
            return;
        }

        LegacyLog.debug(TAG, String.format("protocal--cmd=%d,errorCode=%d,errMsg=%s,",
                cmd, response.getCode(), response.getMessage()));
        dispatchError(cmd, request, response.getCode(), response.getMessage());
    }
}
