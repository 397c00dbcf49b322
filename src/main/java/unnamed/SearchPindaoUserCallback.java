/*
 * Applies member search responses and errors to SearchMemberFragment: it replaces the member list
 * on refresh and appends on load-more. Each success advances pageIndex by one. Another page is
 * allowed while the adapter holds fewer items than totalRecords.
 */
package unnamed;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.SearchPindaoUserRsp;

class SearchPindaoUserCallback extends ActivityRequestCallback {
   final SearchMemberFragment fragment;

   SearchPindaoUserCallback(SearchMemberFragment fragment, Finishable finishable) {
      super(finishable);
      this.fragment = fragment;
   }

   @Override
   protected void handleError(int protocolId, RequestType type, int code, String message, Object... extras) {
      // The server message is shown as a toast for every error type. Only Refresh and LoadMore
      // also end the loading state.
      DisplayUtils.showToast(message);
      switch(type) {
      case Refresh:
         this.fragment.refresh(false);
         return;
      case LoadMore:
         this.fragment.finishRefresh(false, true, message);
         return;
      default:
      }
   }

   @Override
   protected void handleResult(int protocolId, RequestType type, Object data, Object[] extras) {
      this.handleSearchResult(protocolId, type, (SearchPindaoUserRsp)data, extras);
   }

   protected void handleSearchResult(int protocolId, RequestType type, SearchPindaoUserRsp rsp, Object... extras) {
      // A null response or a null item list leaves both the list and the loading state untouched.
      if(rsp != null && rsp.itemList != null) {
         switch(type) {
         case Refresh:
            this.fragment.memberAdapter.setItems(rsp.itemList);
            this.fragment.pageIndex = 1 + this.fragment.pageIndex;
            // Example: with totalRecords 45 and 20 items shown, this passes true for more. Once a
            // load brings the count to 45, it passes false.
            if(this.fragment.memberAdapter.getCount() < rsp.totalRecords) {
               this.fragment.refreshWithState(true, true, "");
               return;
            } else {
               this.fragment.refreshWithState(true, false, "");
               return;
            }
         case LoadMore:
            this.fragment.memberAdapter.appendItems(rsp.itemList);
            this.fragment.pageIndex = 1 + this.fragment.pageIndex;
            if(this.fragment.memberAdapter.getCount() < rsp.totalRecords) {
               this.fragment.finishRefresh(true, true, "");
               return;
            } else {
               this.fragment.finishRefresh(true, false, "");
               return;
            }
         default:
         }
      }
   }
}
