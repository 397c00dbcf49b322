/*
 * Click handler for the video controller's back button. It leaves full screen when the player is
 * full screen and does nothing otherwise.
 */
package com.tencent.gamebible.channel.feed;

import android.app.Activity;
import android.view.View;

class FeedVideoClickListener implements View.OnClickListener {
    final FeedVideoHelper feedHelper;

    FeedVideoClickListener(FeedVideoHelper feedHelper) {
        this.feedHelper = feedHelper;
    }

    @Override
    public void onClick(View view) {
        // 返回退出全屏
        if (feedHelper.videoPlayer.isFullScreen()) {
            // Depends on the helper's context being an Activity, which init also needs for its
            // cast.
            feedHelper.videoPlayer.exitFullScreen((Activity) feedHelper.context);
        }
    }
}
