/*
 * Finishes a load-more of the history list: on success it ends the loading state, keeps the new
 * page for its nextIndex and appends its items after the existing rows; on error it ends loading
 * with the server message.
 */
package com.tencent.gamebible.answer.rank;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

/**
 * 加载历史成绩列表回调
 */
class HistoryPageCallback extends ActivityRequestCallback {

    // ========== 字段 ==========

    final HistoryFragment owner;

    // ========== 构造函数 ==========

    HistoryPageCallback(HistoryFragment owner, Finishable host) {
        super(host);
        this.owner = owner;
    }

    // ========== 重载 ==========

    @Override
    protected void handleResult(int cmdId, RequestType type, Object result, Object[] params) {
        // The repository delivers a RankPage<DailyScore> for the 5002 history command, which is
        // why this cast holds.
        this.onHistoryPageLoaded(cmdId, type, (RankPage<DailyScore>) result, params);
    }

    protected void onHistoryPageLoaded(int cmdId, RequestType type, RankPage<DailyScore> result, Object... params) {
        // hasMore is false when the server's nextIndex was -1 or the response was empty.
        owner.finishRefresh(true, result.hasMore, "");
        owner.page = result;
        owner.adapter.appendItems(result.items);
    }

    @Override
    protected void handleError(int cmdId, RequestType type, int retCode, String retMsg, Object[] params) {
        // Failure reports no further pages and leaves page and the already loaded items untouched.
        owner.finishRefresh(false, false, retMsg);
    }
}
