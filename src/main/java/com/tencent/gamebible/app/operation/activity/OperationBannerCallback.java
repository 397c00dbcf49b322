/*
 * Receives the banner request's outcome for the pop-up activity. A result puts the image into the
 * banner view and makes a tap open the jump URL, while an error closes the activity.
 */
package com.tencent.gamebible.app.operation.activity;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class OperationBannerCallback extends ActivityRequestCallback<OperationBanner> {

    final OperationActivityActivity activity;


    OperationBannerCallback(OperationActivityActivity activity, Finishable finishable) {
        super(finishable);

        this.activity = activity;
    }


    @Override
    protected void handleResult(int requestCode, RequestType requestType, OperationBanner operationBanner,
                                Object[] extraData) {
        showBanner(requestCode, requestType, operationBanner, extraData);
    }


    protected void showBanner(int requestCode, RequestType requestType, OperationBanner operationBanner,
                            Object[] extraData) {
        this.activity.banner.setImageUrl(operationBanner.imageUrl);

        // This replaces any earlier click listener, so a tap always follows the most recently
        // delivered banner.
        this.activity.banner.setOnClickListener(new BannerClickListener(this, operationBanner));
    }


    @Override
    protected void handleError(int requestCode, RequestType requestType, int errorCode, String errorMessage,
                               Object[] extraData) {
        // Without a banner there is nothing to show, so the pop-up is closed instead of staying
        // empty.
        this.activity.finish();
    }
}
