/*
 * Starts playback for a TopicVideoView's topic when the play button is tapped, unless no topic is
 * bound or it is already playing, and only then calls the view's optional PlayClickListener.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

class VideoClickListener implements View.OnClickListener {

    final TopicVideoView view;

    VideoClickListener(TopicVideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.topic != null && !view.isCurrentPlaying()) {
            view.playVideo();

            if (view.playBtnClickListener != null) {
                view.playBtnClickListener.onPlayClick(view, view.topic);
            }
        }
    }

}
