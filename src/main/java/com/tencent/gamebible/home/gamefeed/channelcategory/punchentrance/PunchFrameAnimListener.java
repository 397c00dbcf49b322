/*
 * Switches the punchRunning image between two drawables while a ValueAnimator runs. The switches
 * are paced by wall-clock time, not by the animator's fraction.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.animation.ValueAnimator;

import com.tencent.gamebible.R;

class PunchFrameAnimListener
        implements ValueAnimator.AnimatorUpdateListener {
    final PunchEntranceListActivity activity;
    /**
     * Even values show a24 and odd values show a25. The value only ever grows, so its parity alone
     * picks the frame.
     */
    int frameIndex;
    long lastUpdateTime;

    PunchFrameAnimListener(PunchEntranceListActivity activity) {
        this.activity = activity;
        this.frameIndex = 0;
        this.lastUpdateTime = 0L;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: if the last switch was at 1000 ms, an update at 1150 ms changes nothing and an
        // update at 1210 ms switches the frame.
        long currentTime = System.currentTimeMillis();
        // alternate between the two running frames at most every 200 ms
        if (currentTime - this.lastUpdateTime > 200L) {
            if (this.frameIndex % 2 == 0) {
                this.activity.punchRunning.setImageResource(R.drawable.a24);
            } else {
                this.activity.punchRunning.setImageResource(R.drawable.a25);
            }
            this.frameIndex += 1;
            this.lastUpdateTime = currentTime;
        }
    }
}
