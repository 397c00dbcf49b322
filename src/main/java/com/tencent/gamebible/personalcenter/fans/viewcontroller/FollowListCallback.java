/*
 * Routes the follow-list request's success and error callbacks back into a FollowController,
 * rebuilding its adapter items and ending the refresh or load-more state. On a refresh result the
 * controller's items are cleared before the response is merged in. The adapter is then reset from
 * owner.items on every result. On error, a refresh also empties the adapter and shows the empty
 * view.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetFollowUserListRsp;

import unnamed.ConditionalLog;

class FollowListCallback extends ActivityRequestCallback {

    final FollowController owner;

    FollowListCallback(FollowController owner, Finishable activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int cmd, RequestType type, Object result, Object... others) {
        switch (cmd) {
            // follow list command
            case 864:
                if (type == RequestType.Refresh) {
                    owner.clearItems();
                }
                TGetFollowUserListRsp response = (TGetFollowUserListRsp)result;
                // hasMore stays false when the response is null, so the list is told there is no
                // further page to load.
                boolean hasMore = false;
                if (response != null) {
                    hasMore = owner.handleResult(response.user_list, response.next_index, type);
                }
                owner.adapter.setItems(owner.items);
                if (type == RequestType.LoadMore) {
                    owner.finishRefresh(true, hasMore, "");
                } else if (type == RequestType.Refresh) {
                    owner.refreshWithState(true, hasMore, "");
                }
                break;
        }
    }

    @Override
    protected void handleError(int cmd, RequestType type, int errCode, String msg, Object... others) {
        ConditionalLog.debug(FollowController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", cmd, errCode, msg));
        if (type == RequestType.LoadMore) {
            owner.finishRefresh(false, false, msg);
        } else if (type == RequestType.Refresh) {
            owner.refreshWithState(false, false, msg);
            owner.adapter.setItems(null);
            owner.showEmptyView();
        }
    }
}
