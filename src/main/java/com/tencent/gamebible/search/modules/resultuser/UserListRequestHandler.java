/*
 * Handles first-page responses for UserListController. Each response replaces userItems. Three or
 * fewer users are all shown and the "more" footer is removed. More than three users are cut to the
 * first three, and the "more" footer is placed before moreFooterView. A null or empty response
 * notifies the result view and clears the adapter. Every success ends loading with no further
 * pages. Errors are logged and end loading as failed.
 */
package com.tencent.gamebible.search.modules.resultuser;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.SearchUserRsp;
import com.tencent.gamebible.jce.GameBible.UserInfoSuggestItem;

import java.util.LinkedList;
import java.util.List;

import unnamed.ConditionalLog;

class UserListRequestHandler extends ActivityRequestCallback {
  final UserListController controller;

  UserListRequestHandler(UserListController controller, Finishable context) {
    super(context);
    this.controller = controller;
  }

  @Override
  protected void handleResult(int requestId, RequestType type, Object result, Object... params) {
    switch (requestId) {
      case 289: {
        SearchUserRsp rsp = (SearchUserRsp) result;
        // Clearing first makes each response replace, rather than extend, the previous keyword's
        // results.
        controller.clearItems();
        if (null != rsp && null != rsp.itemList && rsp.itemList.size() > 0) {
          controller.userItems.addAll(rsp.itemList);
          // For example, two users are shown in full, and the "more" entry is hidden because there
          // is nothing further to reveal.
          if (controller.userItems.size() <= 3) {
            if (controller.listAdapter.containsFooter(controller.moreHeaderView)) {
              controller.listAdapter.removeFooter(controller.moreHeaderView);
            }
            controller.adapter.setItems(controller.userItems);
          } else {
            // Show only the first three users and offer the "more users" entry
            List<UserInfoSuggestItem> headItems = new LinkedList<UserInfoSuggestItem>();
            // moreFooterView is removed and appended again after moreHeaderView, so the "more"
            // entry always sits above it regardless of earlier arrangements.
            if (controller.listAdapter.containsFooter(controller.moreFooterView)) {
              controller.listAdapter.removeFooter(controller.moreFooterView);
            }
            if (!controller.listAdapter.containsFooter(controller.moreHeaderView)) {
              controller.listAdapter.addFooter(controller.moreHeaderView);
            }
            controller.listAdapter.addFooter(controller.moreFooterView);
            // This branch is reached only when the size exceeds 3, so indices 0 to 2 exist. With
            // 10 users, only the first three are shown.
            for (int i = 0; i < 3; i++) {
              headItems.add(controller.userItems.get(i));
            }
            controller.adapter.setItems(headItems);
          }
        } else {
          // On an empty result the footers are left as they were; only the result view is notified
          // and the rows are cleared.
          controller.resultView.onSearch();
          controller.adapter.setItems(null);
        }
        // hasMore is always false here, because paging belongs to the full list page rather than
        // this preview.
        controller.finishRefresh(true, false, "");
      }
        break;
    }
  }

  @Override
  protected void handleError(int requestId, RequestType type, int errorCode, String errorMsg,
      Object... params) {
    ConditionalLog.debug(
        BaseUserListController.logTag, String.format(
            "UI  what:%d,errorCode:%d,errorMsg:%s", requestId, errorCode, errorMsg));
    // Only request id 289 is handled; errors for other ids are logged and otherwise ignored.
    switch (requestId) {
      case 289: {
        controller.finishRefresh(false, false, errorMsg);
      }
        break;
    }
  }
}
