/*
 * Handles the reply of a mood save started by MoodSaveClickListener. On success it posts the new
 * mood and closes ModifyMoodActivity. On error it keeps the screen open and shows a message.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.text.TextUtils;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.Logger2;

class MoodSaveCallback extends ActivityRequestCallback<String> {

    final MoodSaveClickListener owner;

    MoodSaveCallback(MoodSaveClickListener owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, String response, Object... data) {
        Logger2.debug("save mood", response);

        // Event what 5 carries the saved text; UserInfoActivity.onEvent stores it as the mood and
        // redraws the row.
        EventCenter.getInstance().post("modify_persion_info", 5, response);
        // The activity is reached through the listener that created this callback.
        owner.activity.finish();
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int errCode, String errMsg, Object... data) {
        // The base class handling runs first, then the local logging and toast.
        super.handleError(cmdId, requestType, errCode, errMsg, data);

        Logger2.debug("save mood", errCode, errMsg);
        // Falls back to the R.string.vx message when the server gives no text.
        if (TextUtils.isEmpty(errMsg)) {
            owner.activity.showToastRes(R.string.vx);
        } else {
            owner.activity.showToast(errMsg);
        }
    }
}
