/*
 * Moves the video view with the list's overscroll so it follows the pulled header.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import android.view.View;
import android.widget.RelativeLayout;

import unnamed.OverScrollCallback;

class VideoLayoutListener implements OverScrollCallback {
    final GameDetailV2Activity activity;

    VideoLayoutListener(GameDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollPosition(boolean recycle, int postion, int topMargin) {
        // A hidden video view is left alone.
        if (activity.mVideoView.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mVideoView.getLayoutParams();
            // Uses the top margin passed in by the overscroll callback directly; the other two
            // arguments are ignored.
            params.topMargin = topMargin;
            activity.mVideoView.requestLayout();
        }
    }
}
