/*
 * Delivers network results for the daily-game list to DailyRecGameFragment. A refresh replaces the
 * adapter's data and any other request type appends to it; both paths report completion and
 * whether more pages exist.
 */
package com.tencent.gamebible.game.dailyrecomand;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.PagedList;

class DailyGameLoadCallback extends ActivityRequestCallback {
    final DailyRecGameFragment fragment;

    DailyGameLoadCallback(DailyRecGameFragment fragment, Finishable finishable) {
    super(finishable);

    this.fragment = fragment;
  }
    protected void handleResult(int a, RequestType b, Object c, Object[] d) {
        this.applyResult(a, b, (PagedList) c, d);
    }

    protected void applyResult(int what, RequestType type, PagedList<DailyGameInfo> result, Object... extra) {
        // Saved so that the fragment's next page request can read its offset.
        fragment.lastResult = result;
        // notify adapter to refresh
        if (type == RequestType.Refresh) {
            fragment.adapter.setData(result.items);
            fragment.refreshWithState(true, result.hasMore, "");
        } else {
            fragment.adapter.addData(result.items);
            fragment.finishRefresh(true, result.hasMore, "");
        }
    }

    protected void handleError(int requestId, RequestType type, int err, String message, Object... extra)
    {
        // A failed refresh passes empty tips, while a failed load-more passes the server message;
        // the toast shows the message in both cases, and lastResult is left unchanged so paging
        // resumes from the last good offset.
        if (type == RequestType.Refresh)
        {
          fragment.refreshWithState(false, false, "");
        }
        else
        {
          fragment.finishRefresh(false, false, message);
        }
        DisplayUtils.showToast(message);
    }
}
