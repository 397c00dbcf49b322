/*
 * Completion listener that releases each MediaPlayer as soon as its playback ends and does nothing
 * else.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.media.MediaPlayer;

class ReleaseOnCompletionListener
        implements MediaPlayer.OnCompletionListener {
    final PunchEntranceListActivity activity;

    ReleaseOnCompletionListener(PunchEntranceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
