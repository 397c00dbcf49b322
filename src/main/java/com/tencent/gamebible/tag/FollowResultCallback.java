/*
 * Handles the reply to a follow request sent by TagFlowListActivity.followTag. It always schedules
 * the loading indicator to close and re-enables the follow button, then either shows the followed
 * state or shows an error toast.
 */
package com.tencent.gamebible.tag;

import android.text.TextUtils;

import com.tencent.component.utils.DisplayUtils;

class FollowResultCallback implements TagFollowManager.FollowCallback {
    final TagFlowListActivity activity;

    FollowResultCallback(TagFlowListActivity tagFlowListActivity) {
        this.activity = tagFlowListActivity;
    }

    @Override
    public void onFollowResult(int result, String errorMsg, boolean success, int... tagIds) {
        activity.refreshLater();
        activity.followBtn.setEnabled(true);
        if (success) {
            activity.setFollowState(true, true);

        } else {
            // When the server sends no message, the toast falls back to a formatted text that
            // carries the numeric result code, e.g. result 5 appears as "error:5".
            DisplayUtils.showToast(TextUtils.isEmpty(errorMsg) ? String.format("请求关注失败(error:%d)", result): errorMsg);
        }
    }
}
