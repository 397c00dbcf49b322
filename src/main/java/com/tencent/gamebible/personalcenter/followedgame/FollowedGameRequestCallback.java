/*
 * Receives the outcome of the followed-game list request and feeds it back into
 * FollowedGameListFragment. On success it replaces the adapter items and ends the loading state.
 * It calls refreshWithState for a Refresh request and finishRefresh for any other request type.
 * Success passes the data manager's hasMore flag, while an error ends loading with no more data
 * and shows the error message.
 */
package com.tencent.gamebible.personalcenter.followedgame;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

import java.util.List;

class FollowedGameRequestCallback extends ActivityRequestCallback<List<LabelInfo>> {

    final FollowedGameListFragment owner;

    FollowedGameRequestCallback(FollowedGameListFragment owner, Finishable finish) {
        super(finish);

        this.owner = owner;
    }

    @Override
    protected void handleResult(int finalHandleResult, RequestType type,
                                List<LabelInfo> result, Object... exParams) {
        handleListResult(finalHandleResult, type, result, exParams);
    }

    protected void handleListResult(int finalHandleResult, RequestType type, List<LabelInfo> data,
                                    Object... exParams) {

        // Only result code 255 is handled; any other value leaves both the list and the loading
        // state untouched. A null list with 255 still ends loading but keeps the old items.
        switch (finalHandleResult) {
            case 255:
                if (data != null) {
                    owner.adapter.setItems(data);
                    owner.adapter.notifyDataSetChanged();
                }

                if (type == RequestType.Refresh) {
                    owner.refreshWithState(true, owner.dataManager.hasMore(), "");
                } else {
                    owner.finishRefresh(true, owner.dataManager.hasMore(), "");
                }
                break;
        }
    }

    @Override
    protected void handleError(int errCode, RequestType type, int type2, String errMsg,
                               Object... exParams) {
        // Example: a failed Refresh request calls refreshWithState(false, false, errMsg), and a
        // failed request of any other type calls finishRefresh with the same arguments.
        if (type == RequestType.Refresh) {
            owner.refreshWithState(false, false, errMsg);
        } else {
            owner.finishRefresh(false, false, errMsg);
        }
    }
}
