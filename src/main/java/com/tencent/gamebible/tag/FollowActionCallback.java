/*
 * Reacts to an unfollow result for TagFlowListActivity. It always schedules a refresh and
 * re-enables the follow button. On success it calls setFollowState(false, true); otherwise it
 * shows a toast.
 */
package com.tencent.gamebible.tag;

import android.text.TextUtils;

import com.tencent.component.utils.DisplayUtils;

class FollowActionCallback implements TagFollowManager.FollowCallback {

    final TagFlowListActivity activity;

    FollowActionCallback(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFollowResult(int errorCode, String message, boolean success, int... tagIds) {
        activity.refreshLater();
        activity.followBtn.setEnabled(true);
        if (success) {
            activity.setFollowState(false, true);
        } else {
            // An empty server message falls back to the format string with the error code filled
            // in, e.g. code 5 puts 5 into the text.
            if (TextUtils.isEmpty(message)) {
                message = String.format("取消关注失败(error:%d)", errorCode);
            }
            DisplayUtils.showToast(message);
        }
    }

}
