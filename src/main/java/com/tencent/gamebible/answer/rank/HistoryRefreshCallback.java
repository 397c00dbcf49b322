/*
 * Completes a full refresh of the history list: on success it reports refresh state, stores the
 * first page for later paging and replaces all adapter items; on error it reports failure with the
 * server message.
 */
package com.tencent.gamebible.answer.rank;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

/**
 * 刷新历史成绩回调
 */
class HistoryRefreshCallback extends ActivityRequestCallback {

    // ========== 字段 ==========

    final HistoryFragment owner;

    // ========== 构造函数 ==========

    HistoryRefreshCallback(HistoryFragment owner, Finishable host) {
        super(host);
        this.owner = owner;
    }

    // ========== 重载 ==========

    @Override
    protected void handleResult(int cmdId, RequestType type, Object result, Object[] params) {
        this.onHistoryLoaded(cmdId, type, (RankPage<DailyScore>) result, params);
    }

    protected void onHistoryLoaded(int cmdId, RequestType type, RankPage<DailyScore> result, Object... params) {
        // Unlike HistoryPageCallback, this path uses refreshWithState and setItems, so earlier
        // rows are discarded rather than appended to.
        owner.refreshWithState(true, result.hasMore, "");
        owner.page = result;
        owner.adapter.setItems(result.items);
    }

    @Override
    protected void handleError(int cmdId, RequestType type, int retCode, String retMsg, Object[] params) {
        // page keeps its previous value, so a later load-more continues from the old index.
        owner.refreshWithState(false, false, retMsg);
    }
}
