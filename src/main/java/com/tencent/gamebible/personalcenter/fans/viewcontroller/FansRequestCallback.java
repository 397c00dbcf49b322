/*
 * Receives FollowManager results for FansController, and only request code 863 is handled. The
 * response's user list and next index go to the controller's handleResult, and the adapter is
 * given the controller's items. The list's refresh or load-more state is then finished with the
 * returned hasMore. Errors are logged, and a failed refresh also empties the adapter and shows the
 * empty view.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetBeFollowUserListRsp;

import unnamed.ConditionalLog;

class FansRequestCallback extends ActivityRequestCallback {

    final FansController controller;

    FansRequestCallback(FansController controller, Finishable ctx) {
        super(ctx);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int what, RequestType type, Object result, Object... params) {
        switch (what) {
            case 863: {
                if (type == RequestType.Refresh) {
                    // A refresh clears before appending, so the new first page replaces the old
                    // list instead of following it.
                    controller.clearItems();
                }
                boolean hasMore = false;
                TGetBeFollowUserListRsp rsp = (TGetBeFollowUserListRsp) result;
                // A null response leaves hasMore false, and the adapter still receives items,
                // which is empty after a refresh.
                if (rsp != null) {
                    hasMore = controller.handleResult(rsp.user_list, rsp.next_index, type);
                }
                controller.adapter.setItems(controller.items);
                if (type == RequestType.LoadMore) {
                    controller.finishRefresh(true, hasMore, "");
                } else if (type == RequestType.Refresh) {
                    controller.refreshWithState(true, hasMore, "");
                }
                break;
            }

        }
    }


    @Override
    protected void handleError(int what, RequestType type, int errCode, String errMsg, Object... params) {
        ConditionalLog.debug(FansController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", what, errCode, errMsg));
        if (type == RequestType.LoadMore) {
            controller.finishRefresh(false, false, errMsg);
        } else if (type == RequestType.Refresh) {
            controller.refreshWithState(false, false, errMsg);
            controller.adapter.setItems(null);
            controller.showEmptyView();

        }
    }

}
