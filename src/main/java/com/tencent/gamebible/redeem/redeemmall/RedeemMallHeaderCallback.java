/*
 * Puts an account or ways-to-earn answer into the header. The total goes through formatAccount,
 * and for keys 1 to 4 of mapResult each count is shown with a leading "+" next to its name. On a
 * Refresh it also hands the answer to the loader's saveWaysToGetYouBi, and it then calls the
 * header's refreshable.
 */
package com.tencent.gamebible.redeem.redeemmall;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.GetWaysToGetYouBiRsp;

class RedeemMallHeaderCallback extends ActivityRequestCallback<GetWaysToGetYouBiRsp> {
    
    final RedeemMallHeader header;
    
    RedeemMallHeaderCallback(RedeemMallHeader header, Finishable finish) {
        super(finish);
        this.header = header;
    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int errCode, String errMsg,
            Object... args) {
        super.handleError(cmd, requestType, errCode, errMsg, args);
        DisplayUtils.showToast(errMsg);
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, GetWaysToGetYouBiRsp result, Object[] extra) {
        onResult2(cmd, requestType, result, extra);
    }

    protected void onResult2(int cmd, RequestType requestType, GetWaysToGetYouBiRsp result, Object... extra) {
        // A null answer, or one with no mapResult entries, changes no view and does not call
        // refresh, so the mall list is not added for it.
        if (result == null || result.mapResult == null || result.mapResult.size() <= 0) {
            return;
        }
        header.totalView.setText(header.formatAccount(result.count));
        // For example, an entry with count 5 shows "+5".
        header.rewardCount1View.setText("+" + result.mapResult.get(1).count);
        header.rewardCount2View.setText("+" + result.mapResult.get(2).count);
        header.rewardCount3View.setText("+" + result.mapResult.get(3).count);
        header.rewardCount4View.setText("+" + result.mapResult.get(4).count);
        header.rewardName1View.setText(result.mapResult.get(1).name);
        header.rewardName2View.setText(result.mapResult.get(2).name);
        header.rewardName3View.setText(result.mapResult.get(3).name);
        header.rewardName4View.setText(result.mapResult.get(4).name);
        
        if (requestType == RequestType.Refresh) {
            header.loader.saveWaysToGetYouBi(result);
        }
        // refresh runs for every answer that is shown, whatever its request type.
        if (header.refreshable != null) {
            header.refreshable.refresh();
        }
    }
}
