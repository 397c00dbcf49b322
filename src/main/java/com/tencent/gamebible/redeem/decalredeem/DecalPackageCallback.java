/*
 * Handles each page of decal packages for DecalsRedeemList. On an error it shows the message and
 * ends the refresh or load-more state. On a page it stores the page in pageItems and adds it to
 * packages, replacing them on a Refresh and appending on a LoadMore. It then records the next
 * offset, tells the list whether more pages remain, and sends the page to the loader's
 * bought-goods check.
 */
package com.tencent.gamebible.redeem.decalredeem;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;
import java.util.List;

class DecalPackageCallback extends ActivityRequestCallback<List<DecalPackageInfo>> {
    final DecalsRedeemList owner;
    
    DecalPackageCallback(DecalsRedeemList owner, Finishable finish) {
        super(finish);
        this.owner = owner;
    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int errCode, String errMsg,
            Object... args) {
        super.handleError(cmd, requestType, errCode, errMsg, args);
        DisplayUtils.showToast(errMsg);
        // A failed Refresh and a failed LoadMore end differently; any other request type only gets
        // the toast.
        if (RequestType.Refresh == requestType) {
            owner.refresh(false);
        } else if (RequestType.LoadMore == requestType) {
            owner.finishRefresh(false, true, errMsg);
        }
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, List<DecalPackageInfo> result, Object[] extra) {
        onResult2(cmd, requestType, result, extra);
    }

    protected void onResult2(int cmd, RequestType requestType, List<DecalPackageInfo> result, Object... extra) {
        // A null or empty page, of either request type, ends like a failed Refresh and leaves
        // packages, pageItems and offset as they were.
        if (result == null || result.size() <= 0) {
            owner.refresh(false);
            return;
        }
        // -1 means there is no further page
        int offset = -1;
        // The next offset comes from the first extra value; if that is not an Integer, offset
        // stays -1 and the list is told no further page exists.
        if (extra[0] instanceof Integer) {
            offset = (Integer) extra[0];
        }
        owner.pageItems.clear();
        owner.pageItems.addAll(result);
        if (RequestType.Refresh == requestType) {
            owner.packages.clear();
            owner.packages.addAll(result);
            owner.adapter.setItems(owner.packages);
            owner.offset = offset;
            // Example: an answer with offset 10 calls refreshWithState(true, true, ""), while
            // offset -1 passes false as the second value.
            if (owner.offset == -1) {
                owner.refreshWithState(true, false, "");
            } else {
                owner.refreshWithState(true, true, "");
            }
        } else if (RequestType.LoadMore == requestType) {
            owner.packages.addAll(result);
            owner.adapter.setItems(owner.packages);
            owner.offset = offset;
            if (-1 == owner.offset) {
                owner.finishRefresh(true, false, "");
            } else {
                owner.finishRefresh(true, true, "");
            }
        }
        // Runs for both request types. The check's result goes to DecalsListCallback. The check
        // gets its own copy of this page, as pageItems is refilled by the next page.
        owner.loader.checkBoughtGoods(new ArrayList<RedeemItem>(owner.pageItems), owner.listCallback);
    }
}
