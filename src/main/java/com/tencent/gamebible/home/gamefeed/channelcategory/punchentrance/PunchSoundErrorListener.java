/*
 * Error listener that releases the failing MediaPlayer and logs. Unlike
 * PunchSoundErrorFallbackListener, it leaves the animation running.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.media.MediaPlayer;

import unnamed.LegacyLog;

class PunchSoundErrorListener
        implements MediaPlayer.OnErrorListener {
    final PunchEntranceListActivity activity;

    PunchSoundErrorListener(PunchEntranceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        if (player != null) {
            player.release();
        }
        LegacyLog.debug("PunchEnterActivity", "playSound>>OnError");
        // Returning false lets MediaPlayer go on to call its OnCompletionListener.
        return false;
    }
}
