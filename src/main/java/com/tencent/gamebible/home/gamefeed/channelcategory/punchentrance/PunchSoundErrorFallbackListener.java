package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.media.MediaPlayer;

import unnamed.LegacyLog;

/**
 * On a playback error it releases the player and stops the activity's animation, so the animation
 * does not keep running without sound.
 */
class PunchSoundErrorFallbackListener
        implements MediaPlayer.OnErrorListener {
    final PunchEntranceListActivity activity;

    PunchSoundErrorFallbackListener(PunchEntranceListActivity paramPunchEntranceListActivity) {
        this.activity = paramPunchEntranceListActivity;
    }

    @Override
    public boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2) {
        if (paramMediaPlayer != null) {
            paramMediaPlayer.release();
        }
        this.activity.stopAnimation();
        LegacyLog.debug("PunchEnterActivity", "playSound>>OnError");
        // false leaves the error unhandled, so completion handling still follows.
        return false;
    }
}
