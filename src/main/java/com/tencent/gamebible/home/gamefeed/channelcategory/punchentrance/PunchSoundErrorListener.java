package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.media.MediaPlayer;

import unnamed.LegacyLog;

/**
 * Releases the player on a playback error and logs it. Unlike the fallback listener, it leaves the
 * animation running.
 */
class PunchSoundErrorListener
        implements MediaPlayer.OnErrorListener {
    final PunchEntranceListActivity activity;

    PunchSoundErrorListener(PunchEntranceListActivity paramPunchEntranceListActivity) {
        this.activity = paramPunchEntranceListActivity;
    }

    @Override
    public boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2) {
        if (paramMediaPlayer != null) {
            paramMediaPlayer.release();
        }
        LegacyLog.debug("PunchEnterActivity", "playSound>>OnError");
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call its
        // OnCompletionListener.
        return false;
    }
}
