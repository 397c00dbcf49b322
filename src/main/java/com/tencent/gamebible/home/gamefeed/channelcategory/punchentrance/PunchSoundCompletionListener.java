/*
 * Completion listener that releases the finished MediaPlayer. For an item whose pindaoInfo has
 * pindao_type 4, it then plays R.raw.c, chaining a second sound after the first.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.media.MediaPlayer;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;

class PunchSoundCompletionListener
        implements MediaPlayer.OnCompletionListener {
    final PunchEntranceListActivity activity;
    final GamePunchItemInfo info;

    PunchSoundCompletionListener(PunchEntranceListActivity activity, GamePunchItemInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The player is released first, so it is freed even when no follow-up sound plays.
        player.release();
        if ((this.info == null) || (this.info.pindaoInfo == null) || (this.info.pindaoInfo.pindao_type != 4)) {
            return;
        }
        InputMethodUtils.playSound(this.activity, R.raw.c);
    }
}
