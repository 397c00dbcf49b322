/*
 * Delivers the current user's rank to ScoreHeaderView: success marks the refresh as done and binds
 * the item, and failure marks it failed and shows the server message as a toast.
 */
package com.tencent.gamebible.answer.rank;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

/**
 * 刷新积分头部回调
 */
class ScoreHeaderCallback extends ActivityRequestCallback {

    // ========== 字段 ==========

    final ScoreHeaderView owner;

    // ========== 构造函数 ==========

    ScoreHeaderCallback(ScoreHeaderView owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    // ========== 重载 ==========

    @Override
    protected void handleResult(int cmdId, RequestType type, Object result, Object[] params) {
        // RankRepository passes a UserRankItem, possibly null, for command 5000.
        this.onScoreLoaded(cmdId, type, (UserRankItem) result, params);
    }

    protected void onScoreLoaded(int cmdId, RequestType type, UserRankItem result, Object... params) {
        owner.refresh(true);
        // A null result leaves the header unchanged, since bindScore ignores it.
        owner.bindScore(result);
    }

    @Override
    protected void handleError(int cmdId, RequestType type, int retCode, String retMsg, Object[] params) {
        owner.refresh(false);
        DisplayUtils.showToast(retMsg);
    }
}
