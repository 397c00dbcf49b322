package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.media.MediaPlayer;

/**
 * Frees the MediaPlayer once playback ends. The player cannot be used again after release.
 */
class ReleaseOnCompletionListener
        implements MediaPlayer.OnCompletionListener {
    final PunchEntranceListActivity activity;

    ReleaseOnCompletionListener(PunchEntranceListActivity paramPunchEntranceListActivity) {
        this.activity = paramPunchEntranceListActivity;
    }

    @Override
    public void onCompletion(MediaPlayer paramMediaPlayer) {
        paramMediaPlayer.release();
    }
}
