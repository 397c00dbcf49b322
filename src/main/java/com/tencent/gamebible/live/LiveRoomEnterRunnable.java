package com.tencent.gamebible.live;

/**
 * Wraps enterRoom in a Runnable so it can be posted instead of called directly.
 */
class LiveRoomEnterRunnable implements Runnable {
    final LiveRoomActivity activity;

    LiveRoomEnterRunnable(LiveRoomActivity liveRoomActivity) {
        activity = liveRoomActivity;
    }

    @Override
    public void run() {
        LiveRoomActivity.enterRoom(activity);
    }
}
