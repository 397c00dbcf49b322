/*
 * Runs on a posted thread to switch the follow area of LiveAnchorInfoView to its joined look. This
 * happens only when anchor info with a user exists and the anchor is followed or living: the
 * button is disabled, the image hidden and the hint shown.
 */
package com.tencent.gamebible.live.anchor;

import android.view.View;

class JoinedStateRunnable implements Runnable {
    final boolean joined;
    final LiveAnchorInfoView target;

    JoinedStateRunnable(LiveAnchorInfoView liveAnchorInfoView, boolean joined) {
        this.target = liveAnchorInfoView;
        this.joined = joined;
    }

    @Override
    public void run() {
        if (this.target.anchorInfo != null && this.target.anchorInfo.userInfo != null && (this.target.anchorInfo.followFlag || this.target.anchorInfo.isLiving)) {
            this.target.followButton.setEnabled(false);
            this.target.followImage.setVisibility(View.GONE);
            this.target.hintText.setVisibility(View.VISIBLE);
            // With joined false the hint becomes visible but keeps whatever text it had.
            if (this.joined) {
                this.target.hintText.setText("已加入");
            }
        }
    }
}
