package com.tencent.gamebible.redeem.redeemmall;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;

import java.util.ArrayList;

/**
 * Replaces the last loaded goods page with the items returned by the bought-goods check.
 */
class RedeemMallReplaceCallback extends ActivityRequestCallback<ArrayList<RedeemItem>> {
    
    final RedeemMallList owner;

    RedeemMallReplaceCallback(RedeemMallList owner, Finishable finish) {
        super(finish);
        this.owner = owner;
    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int errCode, String errMsg,
            Object... args) {
        super.handleError(cmd, requestType, errCode, errMsg, args);
        DisplayUtils.showToast(errMsg);
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, ArrayList<RedeemItem> result, Object[] extra) {
        onResult2(cmd, requestType, result, extra);
    }

    protected void onResult2(int cmd, RequestType requestType, ArrayList<RedeemItem> result, Object... extra) {
        // Only the check of the last loaded page replaces it: the answer holds that page's own
        // items. An earlier page's answer (another page came before it) and a repeated answer
        // change nothing, as pageItems is set to null afterwards. A null result changes nothing.
        if (result != null && result.equals(owner.pageItems)) {
            if (owner.pageItems != null) {
                owner.items.removeAll(owner.pageItems);
            }
            owner.pageItems = null;
            owner.items.addAll(result);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
