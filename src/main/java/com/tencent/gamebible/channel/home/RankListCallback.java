/*
 * Delivers a channel rank list result to a RankListView. A success is cast to a list of
 * PindaoRankItem and bound to the view. A failure is passed to the base class handling and then
 * logged.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

import unnamed.ConditionalLog;

class RankListCallback extends ActivityRequestCallback {

    final RankListView rankListView;

    RankListCallback(RankListView rankListView, Finishable owner) {
        super(owner);
        this.rankListView = rankListView;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, Object rsp, Object[] afterExtra) {
        // The cast is unchecked; PindaoRankModel delivers a List of PindaoRankItem, which is never
        // null on success.
        onRankListLoaded(cmdId, requestType, (List<PindaoRankItem>) rsp, afterExtra);
    }

    protected void onRankListLoaded(int cmdId, RequestType requestType, List<PindaoRankItem> rsp, Object... afterExtra) {

        ConditionalLog.debug(RankListView.TAG, "onUISuccess:");

        rankListView.bindRankList(rsp);
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int resultCode, String resultMsg, Object... extra) {
        // The base class runs its own error handling before the log line.
        super.handleError(cmdId, requestType, resultCode, resultMsg, extra);

        ConditionalLog.debug(RankListView.TAG, "onUIFailed:");
    }
}
