/*
 * Delivers the result of an option-loading request to a FilterPresenter: handleResult casts the
 * raw result to a list of FilterOptionInfo, and onOptionsLoaded hands that list to applyOptions
 * only while the presenter is not finishing.
 */
package com.tencent.gamebible.channel.friends.filter;

import com.tencent.gamebible.channel.friends.filter.data.FilterOptionInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class FilterLoadCallback extends ActivityRequestCallback {
   final FilterPresenter presenter;

   FilterLoadCallback(FilterPresenter filterPresenter, Finishable finishable) {
      super(finishable);
      presenter = filterPresenter;
   }

   @Override
   protected void handleResult(int seqNo, RequestType requestType, Object result, Object[] extra) {
      onOptionsLoaded(seqNo, requestType, (List<FilterOptionInfo>) (List) result, extra);
   }

   /**
    * The isFinishing check drops results that arrive once the presenter is finishing, so the
    * option list is not rebuilt then.
    */
   protected void onOptionsLoaded(int seqNo, RequestType requestType, List<FilterOptionInfo> optionInfos, Object... extra) {
      if (!presenter.isFinishing()) {
         presenter.applyOptions(optionInfos);
      }
   }
}
