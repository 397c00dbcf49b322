/*
 * Error listener that releases the failing MediaPlayer, stops the activity's animation and logs.
 * Returning false tells MediaPlayer the error was not handled, so its OnCompletionListener is
 * called as well.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.media.MediaPlayer;

import unnamed.LegacyLog;

class PunchSoundErrorFallbackListener
        implements MediaPlayer.OnErrorListener {
    final PunchEntranceListActivity activity;

    PunchSoundErrorFallbackListener(PunchEntranceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        if (player != null) {
            player.release();
        }
        this.activity.stopAnimation();
        LegacyLog.debug("PunchEnterActivity", "playSound>>OnError");
        return false;
    }
}
