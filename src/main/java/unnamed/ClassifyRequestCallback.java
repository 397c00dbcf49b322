/*
 * Applies paged load results for the classify list to its fragment. On success a refresh empties
 * dataList, the new page is appended, and the adapter is rebuilt from the whole list. On error the
 * list widget is told the load failed. In both cases the pull or load-more indicator is closed,
 * and the empty view is switched on afterwards.
 */
package unnamed;

import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.ArrayList;

class ClassifyRequestCallback
  extends com.tencent.gamebible.core.base.ActivityRequestCallback
{
  final ClassifyFragment fragment;

  ClassifyRequestCallback(ClassifyFragment fragment, Finishable finishable)
  {
    super(finishable);
    this.fragment = fragment;
  }
  
  @Override
  protected void handleResult(int cmdId, RequestType requestType, Object ret, Object... extras)
  {
    switch (cmdId)
    {
    // This char label equals 1214, the command id used by PindaoInClassifyRequest. Results for any
    // other id are ignored.
    case '\u04BE': 
      if (ret != null)
      {
        // A refresh empties both lists before the new page is appended.
        if (requestType == RequestType.Refresh)
        {
          fragment.dataList.clear();
          fragment.adapter.clear();
        }
        // ret is cast to ArrayList, so a result of another type throws ClassCastException.
        if ((ArrayList)ret != null)
        {
          if (!((ArrayList)ret).isEmpty()) {
            fragment.dataList.addAll((ArrayList)ret);
          }
        }
        // The adapter is rebuilt from the full dataList, so pages accumulate: a 20-item refresh
        // followed by a 20-item load-more leaves 40 rows.
        fragment.adapter.clear();
        fragment.adapter.addAll(fragment.dataList);
        fragment.adapter.notifyDataSetChanged();
      }
      // This runs even when ret is null, and hasMore comes from the data manager's own paging
      // state.
      if (requestType == RequestType.Refresh) {
        fragment.getListView().completeRefresh(true, fragment.dataManager.hasMore(), "");
      } else {
        fragment.getListView().setLoadMoreComplete(true, fragment.dataManager.hasMore());
      }
      fragment.getListView().setEmptyViewEnable(true);
      // An empty result only writes a log line here.
      if (fragment.adapter.isEmpty()) {
        ConditionalLog.verbose(ClassifyFragment.TAG, "CMDID.CMDID_GET_PINDAOS_IN_PINDAO_CLASSIFY>>SUCCESSED");
      }
      break;
    }
  }
  
  @Override
  protected void handleError(int cmdId, RequestType requestType, int resultCode, String msg, Object... extras)
  {
    // The base class handles the error first, then the list state is closed below.
    super.handleError(cmdId, requestType, resultCode, msg, extras);
    switch (cmdId)
    {
    case '\u04BE': 
      ConditionalLog.verbose(ClassifyFragment.TAG, "CMDID.CMDID_GET_PINDAOS_IN_PINDAO_CLASSIFY>>FAILED");
      if (requestType == RequestType.Refresh) {
        // A failed load reports no more pages and passes the error message to the refresh view.
        fragment.getListView().completeRefresh(false, false, msg);
      } else {
        fragment.getListView().setLoadMoreComplete(false, false);
      }
      fragment.getListView().setEmptyViewEnable(true);
      break;
    }
  }
}
