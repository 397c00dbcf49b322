/*
 * Handles responses for SearchUserController's paged search. A response with items is appended to
 * userItems, the title shows the total record count, and loading ends with a flag saying whether
 * more pages remain. A null or empty response ends loading with a no-more message. In both cases
 * the adapter receives the whole accumulated list. Errors are logged and end loading as failed.
 */
package com.tencent.gamebible.search.modules.resultuser;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.SearchUserRsp;

import unnamed.ConditionalLog;

class SearchUserRequestHandler extends ActivityRequestCallback {

  final SearchUserController controller;

  SearchUserRequestHandler(SearchUserController controller, Finishable context) {
    super(context);
    this.controller = controller;
  }

  @Override
  protected void handleResult(int requestId, RequestType type, Object result, Object... params) {
    // Only request id 289 is handled; any other id is ignored.
    switch (requestId) {
      case 289: {
        SearchUserRsp rsp = (SearchUserRsp) result;
        boolean hasMore = false;
        if (null != rsp && null != rsp.itemList && rsp.itemList.size() > 0) {
          controller.userItems.addAll(rsp.itemList);
          // pageIndex has already been advanced past the page just received. With totalPages 3, it
          // is 1 after the first page (more) and 3 after the third page (no more).
          hasMore = (controller.pageIndex < rsp.totalPages);
          String str = String.format("共%d个用户", rsp.totalRecords);
          controller.titleView.setText(str);
          controller.finishRefresh(true, hasMore, "");
        } else {
          controller.finishRefresh(true, false, "没有更多了");
        }
        // The full accumulated list is passed, so earlier pages stay visible beneath the newly
        // appended one.
        controller.adapter.setItems(controller.userItems);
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
    switch (requestId) {
      case 289: {
        controller.finishRefresh(false, false, errorMsg);
      }
        break;
    }
  }
}
