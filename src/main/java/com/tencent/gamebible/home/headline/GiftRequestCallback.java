/*
 * Applies the results of gift requests made through HeadlineGiftController's giftManager back to
 * that controller, setting giftCount, the count label and the tip view and then calling
 * refresh(true). Request id 4101 always shows the plain count. For 4102, a Boolean first param can
 * switch the label to a daily-grant message and hide the tip. When 4102 fails, the label falls
 * back to the manager's own count. Each error that gets past the finishing check ends with
 * refresh(true). Nothing is done once the controller is finishing.
 */
package com.tencent.gamebible.home.headline;

import android.view.View;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class GiftRequestCallback extends ActivityRequestCallback<Integer> {
    final HeadlineGiftController fragment;

    GiftRequestCallback(HeadlineGiftController fragment, Finishable finishable) {
        super(finishable);
        this.fragment = fragment;
    }

    @Override
    protected void handleResult(int requestId,
            RequestType type,
            Integer result,
            Object[] params) {
        updateGiftCount(requestId, type, result, params);
    }

    /**
     * Any request id other than these two leaves the controller unchanged and triggers no refresh.
     */
    protected void updateGiftCount(int requestId,
            RequestType type,
            Integer result,
            Object... params) {
        if (fragment.isFinishing()) {
            return;
        }
        switch (requestId) {
            case 4101: {
                fragment.giftCount = result;
                fragment.tipView.setVisibility(View.VISIBLE);
                fragment.countText.setText("剩余棒棒糖 " + String.valueOf(fragment.giftCount));
                fragment.refresh(true);
            }
            break;
            case 4102: {
                fragment.giftCount = result;
                if (params != null
                        && params.length > 0
                        && params[0] != null
                        && params[0] instanceof Boolean) {
                    // True hides the tip, sets the fixed message and returns before the count
                    // label is written. False makes the tip visible and falls through to the count
                    // label. A missing or non-Boolean param also falls through, but leaves the
                    // tip's visibility as it was.
                    if ((Boolean) params[0]) {
                        fragment.tipView.setVisibility(View.GONE);
                        fragment.countText.setText("今天获得3个棒棒糖");
                        fragment.refresh(true);
                        return;
                    } else {
                        fragment.tipView.setVisibility(View.VISIBLE);
                    }
                }
                fragment.countText.setText("剩余棒棒糖 " + String.valueOf(fragment.giftCount));
                fragment.refresh(true);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void handleError(int requestId,
            RequestType type,
            int errorCode,
            String errorMessage,
            Object... params) {
        if (fragment.isFinishing()) {
            return;
        }
        switch (requestId) {
            case 4102:
                // A negative count from the manager leaves the label unchanged; refresh below
                // still runs.
                if (fragment.giftManager.getGiftNum() >= 0) {
                    fragment.countText.setText("剩余棒棒糖 " + fragment.giftManager.getGiftNum());
                }
                break;
        }
        fragment.refresh(true);
    }
}
