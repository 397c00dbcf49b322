/*
 * Applies server pages of the game-set list to the controller. On success it records the result
 * and either replaces or appends the adapter data. It then reports the outcome with
 * refreshWithState for refreshes or finishRefresh for load-more. On error it reports failure the
 * same way, with hasMore false, and shows the message as a toast.
 */
package com.tencent.gamebible.game.gameset;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.dailyrecomand.DailyGameInfo;
import com.tencent.gamebible.global.bean.PagedList;

import java.util.Collection;

/**
 * @description:游戏数据回调
 */
class GameSetResponseCallback extends ActivityRequestCallback<PagedList<DailyGameInfo>> {
    final GameSetListController controller;

    GameSetResponseCallback(GameSetListController controller, Finishable callbackHelper) {
        super(callbackHelper);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int transactionId, RequestType type, PagedList<DailyGameInfo> result, Object[] customArgs) {
        applyResult(transactionId, type, result, customArgs);
    }

    protected void applyResult(int transactionId, RequestType type, PagedList<DailyGameInfo> result, Object... customArgs) {

        // Stored before the type check, so a load-more page also moves the offset used by the next
        // stopRefresh.
        controller.lastResult = result;
        if (type == RequestType.Refresh) {
            controller.adapter.setData(result.items);
            controller.refreshWithState(true, result.hasMore, "");
        } else {
            // The raw Collection cast lets the list be passed to addData without a generic type
            // check.
            controller.adapter.addData((Collection) result.items);
            controller.finishRefresh(true, result.hasMore, "");
        }
    }

    @Override
    protected void handleError(int transactionId, RequestType type, int code, String message, Object... customArgs) {
        if (type == RequestType.Refresh) {
            // A failed refresh reports an empty reason, while a failed load-more passes the server
            // message through.
            controller.refreshWithState(false, false, "");
        } else {
            controller.finishRefresh(false, false, message);
        }

        // The toast is shown for every error, after the controller state has been updated.
        DisplayUtils.showToast(message);
    }
}
