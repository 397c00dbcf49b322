/*
 * Handles each goods page for RedeemMallList. On an error it shows the message and ends the
 * refresh or load-more state. On a page it stores the page in pageItems, replaces items on a
 * Refresh or appends to them on a LoadMore, and records the next offset. It then reports whether
 * more pages remain and sends the page to the bought-goods check, whose answer goes to
 * replaceCallback.
 */
package com.tencent.gamebible.redeem.redeemmall;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;

import java.util.ArrayList;

class RedeemMallListCallback extends ActivityRequestCallback<ArrayList<RedeemItem>> {
    final RedeemMallList owner;

    RedeemMallListCallback(RedeemMallList owner, Finishable finish) {
        super(finish);
        this.owner = owner;
    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int errCode, String errMsg,
            Object... args) {
        super.handleError(cmd, requestType, errCode, errMsg, args);
        DisplayUtils.showToast(errMsg);
        if (RequestType.Refresh == requestType) {
            owner.refresh(false);
        } else if (RequestType.LoadMore == requestType) {
            owner.finishRefresh(false, true, errMsg);
        }
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, ArrayList<RedeemItem> result, Object[] extra) {
        onResult2(cmd, requestType, result, extra);
    }

    protected void onResult2(int cmd, RequestType requestType, ArrayList<RedeemItem> result, Object... extra) {
        // A null page or missing extras ends here with no state change; unlike the decal list, an
        // empty page goes on and is stored.
        if (result == null || extra == null)
            return;
        int offset = -1;
        if (extra[0] instanceof Integer) {
            offset = (Integer) extra[0];
        }
        // pageItems becomes the received list itself and is passed to the check as is, so the next
        // page replaces the reference rather than refilling a shared list.
        owner.pageItems = result;
        if (RequestType.Refresh == requestType) {
            owner.items.clear();
            owner.items.addAll(result);
            owner.adapter.setItems(owner.items);
            owner.offset = offset;
            // Example: offset 20 in the answer gives refreshWithState(true, true, ""), while
            // offset -1, or a first extra that is not an Integer, passes false as the second
            // value.
            if (owner.offset == -1) {
                owner.refreshWithState(true, false, "");
            } else {
                owner.refreshWithState(true, true, "");
            }
        } else if (RequestType.LoadMore == requestType) {
            owner.items.addAll(result);
            owner.adapter.setItems(owner.items);
            owner.offset = offset;
            if (-1 == owner.offset) {
                owner.finishRefresh(true, false, "");
            } else {
                owner.finishRefresh(true, true, "");
            }
        }
        owner.loader.checkBoughtGoods(owner.pageItems, owner.replaceCallback);
    }
}
