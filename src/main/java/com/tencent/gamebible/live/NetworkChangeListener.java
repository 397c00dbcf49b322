/*
 * Reacts to network changes in the live room by storing the new network type. On mobile data it
 * takes the onPlayFailed path; when wifi returns it reloads the agenda or resumes playback; when
 * the network is gone it turns the playback mode off.
 */
package com.tencent.gamebible.live;

import android.text.TextUtils;

import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.live.agenda.AgendaManager;

import unnamed.ConditionalLog;

class NetworkChangeListener implements NetworkUtil.NetworkStateListener {
    final LiveRoomActivity activity;

    NetworkChangeListener(LiveRoomActivity liveRoomActivity) {
        activity = liveRoomActivity;
    }

    @Override
    public void onNetworkChanged(String prevApn, String currApn) {
        activity.mApnType = currApn;
        ConditionalLog.debug(LiveRoomActivity.TAG, "onNetworkChanged currApn:" + currApn);
        // On mobile data, the failure path runs only if a player exists and is either playing or
        // the layout state is 0.
        if (LiveRoomActivity.isMobileNetwork(currApn) && (activity.mPlayerLayout.getVideoPlayer() != null && (activity.mPlayerLayout.getVideoPlayer().isPlaying() || activity.mPlayerLayout.getState() == 0))) {
            activity.onPlayFailed();
        } else if ("wifi".equals(currApn)) {
            // Coming from no network, the whole agenda is reloaded with an emptied stream id.
            // Coming from another network, a known stream URL that is not playing is resumed.
            if ("none".equals(prevApn)) {
                activity.mCurrentStreamId = "";
                AgendaManager.getInstance().requestAgenda(LiveManager.getInstance().getTvId());
            } else if (!TextUtils.isEmpty(activity.mCurrentStreamUrl) && activity.mPlayerLayout.getVideoPlayer() != null && !activity.mPlayerLayout.getVideoPlayer().isPlaying()) {
                activity.dismissMobileDataDialog();
                activity.applyPlaybackMode(true);
                activity.playVideo();
            }
        } else {
            if ("none".equals(currApn)) {
                activity.applyPlaybackMode(false);
            }
        }
    }
}
