/*
 * Finishes a load-more of the leaderboard: on success it ends loading, keeps the page for its
 * nextIndex and appends the ranked users; on error it ends loading with the server message.
 */
package com.tencent.gamebible.answer.rank;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

/**
 * 加载排行榜分页回调
 */
class RankPageCallback extends ActivityRequestCallback {

    // ========== 字段 ==========

    final TopRankFragment owner;

    // ========== 构造函数 ==========

    RankPageCallback(TopRankFragment owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    // ========== 重载 ==========

    @Override
    protected void handleResult(int cmdId, RequestType type, Object result, Object[] params) {
        // The repository delivers a RankPage<UserRankItem> for command 5001.
        this.onRankPageLoaded(cmdId, type, (RankPage<UserRankItem>) result, params);
    }

    protected void onRankPageLoaded(int cmdId, RequestType type, RankPage<UserRankItem> result, Object... params) {
        // hasMore is false when the server's nextIndex was -1 or the response was empty.
        owner.finishRefresh(true, result.hasMore, "");
        owner.page = result;
        owner.adapter.appendItems(result.items);
    }

    @Override
    protected void handleError(int cmdId, RequestType type, int retCode, String retMsg, Object[] params) {
        // page and the loaded rows stay as they were, so a retry requests the same index.
        owner.finishRefresh(false, false, retMsg);
    }
}
