/*
 * Reacts to the result of the command with id 5251, sent from PkSetTaskActivity; any other command
 * id is ignored.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.ConditionalLog;

class SetTaskRequestCallback extends ActivityRequestCallback {
    final PkSetTaskActivity activity;

    SetTaskRequestCallback(final PkSetTaskActivity activity, final Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(final int cmdId, final RequestType requestType, final Object result, final Object... extra) {
        switch (cmdId) {
            case 5251: {
                ConditionalLog.verbose(PkSetTaskActivity.TAG, "CMDID.CMDID_SET_TODAY_PINDAO_TASK success");
                // On success the user sees a toast, listeners on the setTask event receive code 1,
                // and the activity closes.
                DisplayUtils.showToast(this.activity.getString(R.string.si));
                EventCenter.getInstance().post("setTask", 1, new Object[0]);
                this.activity.finish();
            }
            // The 5251 branch also reaches this label, because it has no break; returning here
            // ends the method in either case.
            default:
                return;
        }
    }

    @Override
    protected void handleError(final int cmdId, final RequestType requestType, final int errorCode, final String errorMsg, final Object... extra) {
        switch (cmdId) {
            case 5251: {
                // On failure a toast is shown and setTask is posted with code 2, but the activity
                // is not finished.
                DisplayUtils.showToast(this.activity.getString(R.string.sg));
                EventCenter.getInstance().post("setTask", 2, new Object[0]);
            }
            default:
                return;
        }
    }
}
