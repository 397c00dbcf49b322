package com.tencent.gamebible.live;

/**
 * Shows the user guide once the room is entered; posted so it opens after the first layout.
 */
class LiveRoomEnterRunnable implements Runnable {
    final LiveRoomActivity activity;

    LiveRoomEnterRunnable(LiveRoomActivity liveRoomActivity) {
        activity = liveRoomActivity;
    }

    @Override
    public void run() {
        LiveRoomActivity.showUserGuide(activity);
    }
}
