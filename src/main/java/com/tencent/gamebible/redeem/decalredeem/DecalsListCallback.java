/*
 * Takes the bought-goods check answer for the decal list and, when it matches the last loaded
 * page, swaps that page's items in packages for the answered ones and redraws the list; an error
 * only shows a toast.
 */
package com.tencent.gamebible.redeem.decalredeem;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;

import java.util.ArrayList;

class DecalsListCallback extends ActivityRequestCallback<ArrayList<RedeemItem>> {
    final DecalsRedeemList owner;
    
    DecalsListCallback(DecalsRedeemList owner, Finishable finish) {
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
        // items. An earlier page's answer (another page came before it) changes nothing.
        if (result != null && result.equals(owner.pageItems)) {
            // removeAll drops each item of packages equal to one in pageItems, and addAll puts the
            // answered items at the end of packages; pageItems is then cleared, so a later answer
            // matches only if it is empty.
            owner.packages.removeAll(owner.pageItems);
            owner.pageItems.clear();
            owner.packages.addAll(result);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
