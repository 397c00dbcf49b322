/*
 * Applies PK history results and errors to PKHistoryFragment: it replaces the list on refresh and
 * appends on other loads. The fragment's keyword is taken from the result extras and sent back
 * with the next page request.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.gamebible.channel.pk.history.data.PKHistoryData;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class PKHistoryCallback extends ActivityRequestCallback {
   final PKHistoryFragment fragment;

   PKHistoryCallback(PKHistoryFragment fragment, Finishable finishable) {
      super(finishable);
      this.fragment = fragment;
   }

   @Override
   protected void handleError(int protocolId, RequestType type, int code, String message, Object... extras) {
      this.fragment.listView.setEmptyViewEnable(true);
      // Both branches pass a non-empty keyword as the second flag. A failed load keeps the keyword
      // from the last success.
      if(type == RequestType.Refresh) {
         this.fragment.refreshWithState(true, !TextUtils.isEmpty(this.fragment.keyword), (String)null);
      } else {
         this.fragment.finishRefresh(true, !TextUtils.isEmpty(this.fragment.keyword), (String)null);
      }
   }

   protected void handleHistoryList(int protocolId, RequestType type, List<PKHistoryData> list, Object... extras) {
      this.fragment.listView.setEmptyViewEnable(true);
      // Without extras the previous keyword stays, so the next page request reuses it.
      if(extras != null && extras.length > 0) {
         this.fragment.keyword = (String)extras[0];
      }

      // Refresh replaces the whole list, and any other type appends to it. For example, 10 shown
      // plus a page of 10 gives 20.
      if(type == RequestType.Refresh) {
         this.fragment.historyList.clear();
         this.fragment.historyList.addAll(list);
         this.fragment.adapter.setItems(this.fragment.historyList);
         this.fragment.refreshWithState(true, !TextUtils.isEmpty(this.fragment.keyword), (String)null);
      } else {
         this.fragment.historyList.addAll(list);
         this.fragment.adapter.setItems(this.fragment.historyList);
         this.fragment.finishRefresh(true, !TextUtils.isEmpty(this.fragment.keyword), (String)null);
      }
   }

   @Override
   protected void handleResult(int protocolId, RequestType type, Object data, Object[] extras) {
      this.handleHistoryList(protocolId, type, (List)data, extras);
   }
}
