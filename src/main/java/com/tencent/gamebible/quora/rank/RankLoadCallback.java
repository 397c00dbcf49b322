/*
 * Receives ranking pages for an AnswererRankFragment and feeds them into its adapter: a refresh
 * replaces the data, while any other request type appends it. Each result is also stored on the
 * owner, which the next page load reads its offset from. Errors end the refresh with no more data
 * and show the message as a toast.
 */
package com.tencent.gamebible.quora.rank;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.PagedList;

import java.util.Collection;

class RankLoadCallback extends ActivityRequestCallback<PagedList<AnswererRankItem>> {
  final AnswererRankFragment owner;

  RankLoadCallback(AnswererRankFragment owner, Finishable finishable) {
    super(finishable);
    this.owner = owner;
  }

  @Override
  protected void handleResult(int requestId, RequestType type, PagedList<AnswererRankItem> result, Object[] userData) {
    onRankLoaded(requestId, type, result, userData);
  }

  protected void onRankLoaded(int requestId, RequestType type, PagedList<AnswererRankItem> result, Object... passthroughs) {
    // Stored before the adapter update so the owner's next stopRefresh continues from this page's
    // offset.
    owner.result = result;
    if (type == RequestType.Refresh) {
      owner.adapter.setData(result.items);
      owner.refreshWithState(true, result.hasMore, "");
    } else {
      // The raw Collection cast matches addData's parameter type.
      owner.adapter.addData((Collection) result.items);
      owner.finishRefresh(true, result.hasMore, "");
    }
  }

  @Override
  protected void handleError(int requestId, RequestType requestType, int errCode, String msg, Object[] userData) {
    if (requestType == RequestType.Refresh) {
      // A failed refresh passes an empty message to the list state; the message still reaches the
      // user through the toast below.
      owner.refreshWithState(false, false, "");
    } else{
      owner.finishRefresh(false, false, msg);
    }
    DisplayUtils.showToast(msg);
  }
}
