/*
 * Repositions the feed video player over its list item each time the view tree reports a scroll,
 * but only while the player exists and is shown.
 */
package com.tencent.gamebible.channel.feed;

import android.view.ViewTreeObserver;

class FeedScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    final FeedVideoHelper feedHelper;

    FeedScrollChangedListener(FeedVideoHelper feedHelper) {
        this.feedHelper = feedHelper;
    }

    @Override
    public void onScrollChanged() {
        // The null check lets this run before the player is built, and the isShown check skips
        // work while the player is hidden.
        if (feedHelper.videoPlayer != null && feedHelper.videoPlayer.isShown()) {
            feedHelper.fixVideoPlayerPosition();
        }
    }
}
