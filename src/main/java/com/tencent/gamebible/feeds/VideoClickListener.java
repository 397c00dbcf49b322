package com.tencent.gamebible.feeds;

import android.view.View;

class VideoClickListener implements View.OnClickListener {

    final PictextVideoView view;

    VideoClickListener(PictextVideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A tap on the row already playing does not restart it.
        if (view.bean != null && view.bean != view.videoPlayHelper.getPlayingBean()) {
            view.playVideo();
        }
    }
}
