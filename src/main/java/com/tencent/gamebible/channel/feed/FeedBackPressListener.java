/*
 * Key listener that an activity of type CommonControlActivity calls with key events, here used for
 * the back key. When the feed video is full screen it leaves full screen and reports the key as
 * handled. In every other case it returns false and does nothing.
 */
package com.tencent.gamebible.channel.feed;

import android.app.Activity;
import android.view.KeyEvent;

import com.tencent.gamebible.app.base.CommonControlActivity;

import unnamed.ConditionalLog;

class FeedBackPressListener implements CommonControlActivity.KeyEventListener {
    final CommonControlActivity activity;

    final FeedVideoHelper feedVideoHelper;

    FeedBackPressListener(FeedVideoHelper feedVideoHelper, CommonControlActivity activity) {
        this.feedVideoHelper = feedVideoHelper;
        this.activity = activity;
    }

    @Override
    public boolean onKeyEvent(Activity activity, int keyCode, KeyEvent keyEvent) {
        ConditionalLog.debug(FeedVideoHelper.TAG, "onBackPressListener:" + keyCode + ", " +
                keyEvent);
        boolean result = false;
        // Uses the activity stored at construction, not the parameter, to leave full screen. The
        // video player must already exist, so FeedVideoHelper.init registers this listener only
        // after it creates the player.
        if (feedVideoHelper.videoPlayer.isFullScreen()) {
            feedVideoHelper.videoPlayer.exitFullScreen(this.activity);
            result = true;
        }
        return result;
    }
}
