/*
 * Consumes ACTION_DOWN on the cover while the view's topic is the one playing, so the cover's
 * onTouchEvent does not get that press; every other action returns false.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {

    final TopicVideoView view;

    VideoTouchListener(TopicVideoView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return view.isCurrentPlaying();
        }
        return false;
    }

}
