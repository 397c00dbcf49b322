/*
 * Ends a punch-limit update started by ModifyPunchLimitDialog. Both paths hide the progress bar
 * and re-enable the confirm button. On success the dialog closes and the new limit is posted as an
 * event. On error the message is toasted and the dialog stays open for another try.
 */
package com.tencent.gamebible.channel.infopage;

import android.view.View;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class PunchLimitUpdateCallback extends ActivityRequestCallback {
    final ModifyPunchLimitDialog dialog;
    final int limit;

    PunchLimitUpdateCallback(ModifyPunchLimitDialog dialog, Finishable finishable, int limit) {
        super(finishable);
        this.dialog = dialog;
        this.limit = limit;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {
        // The state is reset before dismissing, so the button is clickable again if the same
        // dialog is shown later.
        dialog.mProgressBar.setVisibility(View.INVISIBLE);
        dialog.mModifyBtn.setClickable(true);

        dialog.dismiss();

        // Posted only after the server accepts the change, so listeners never see a rejected
        // limit.
        EventCenter.getInstance().post(new ModifyPunchLimitDialog.PunchLimitEvent(limit));
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errCode, String errMsg,
            Object... params) {
        // Re-enabling confirm here is what allows a retry after a failed request.
        DisplayUtils.showToast(errMsg);
        dialog.mModifyBtn.setClickable(true);
        dialog.mProgressBar.setVisibility(View.INVISIBLE);
    }
}
