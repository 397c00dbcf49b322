/*
 * Completes a full refresh of the leaderboard: on success it reports refresh state, stores the
 * first page for paging and replaces all rows; on error it reports failure with the server
 * message.
 */
package com.tencent.gamebible.answer.rank;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

/**
 * 排行榜刷新回调
 */
class TopRankCallback extends ActivityRequestCallback {

    // ========== 字段 ==========

    final TopRankFragment owner;

    // ========== 构造函数 ==========

    TopRankCallback(TopRankFragment owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    // ========== 重载 ==========

    @Override
    protected void handleResult(int cmdId, RequestType type, Object result, Object[] params) {
        // The repository delivers a RankPage<UserRankItem> for command 5001.
        this.onTopRankLoaded(cmdId, type, (RankPage<UserRankItem>) result, params);
    }

    protected void onTopRankLoaded(int cmdId, RequestType type, RankPage<UserRankItem> result, Object... params) {
        // Unlike RankPageCallback, this uses refreshWithState and setItems, so earlier rows are
        // discarded rather than appended to.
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
