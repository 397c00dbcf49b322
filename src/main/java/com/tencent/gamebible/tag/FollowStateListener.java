/*
 * Follow-request callback for the tag page: whatever the result code or message, it makes the
 * follow button visible and applies the follow state it was given.
 */
package com.tencent.gamebible.tag;

import android.view.View;

class FollowStateListener implements TagFollowManager.FollowCallback {
    final TagFlowListActivity activity;

    FollowStateListener(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFollowResult(int result, String msg, boolean isFollow, int... params) {
        activity.followBtn.setVisibility(View.VISIBLE);
        activity.setFollowState(isFollow, false);
    }
}
