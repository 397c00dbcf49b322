/*
 * Handles request 701 for the settings screen. A non-null result is saved as an int under
 * "messageTipStatus" in preferences named after SettingActivity. Status 0 then hides the message
 * settings layout, and any other value shows it. An error on 701 hides the layout after the base
 * error handling.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.PreferenceHelper;

/*
 * Handle result of querying message tip status.
 */
class MessageTipCallback extends ActivityRequestCallback {
    final SettingActivity activity;

    MessageTipCallback(SettingActivity activity, Finishable r) {
        super(r);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int reqType, RequestType requestType, Object result, Object... options) {
        // Other request ids are ignored.
        switch (reqType) {
            case 701:
                // A null result leaves both the stored status and the layout visibility unchanged.
                if (result != null) {
                    // Unboxing cast: the result must be an Integer, or this throws.
                    int status = (int) result;
                    PreferenceHelper.getNamedPreferences(
                            ComponentContext.getContext(), SettingActivity.class.getSimpleName())
                            .edit().putInt("messageTipStatus", status).commit();
                    if (status == 0) {
                        activity.settingMessageLayout.setVisibility(View.GONE);
                    } else {
                        activity.settingMessageLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    protected void handleError(int reqType, RequestType requestType, int errorCode, String message,
            Object... options) {
        // The base handling runs first, then the 701 layout is hidden.
        super.handleError(reqType, requestType, errorCode, message, options);
        switch (reqType) {
            case 701:
                activity.settingMessageLayout.setVisibility(View.GONE);
                break;
        }
    }
}
