/*
 * Passes keyboard show and hide events to the live room, which adjusts its layout margins only
 * while screenMode is 0. The event is always reported as handled.
 */
package com.tencent.gamebible.live;

/**
* 监听键盘隐藏与显露的事件<p/>
*/
class LiveRoomKeyboardListener implements KeyboardWatcher.Listener {
    final LiveRoomActivity activity;

    LiveRoomKeyboardListener(LiveRoomActivity liveRoomActivity) {
        this.activity = liveRoomActivity;
    }

    @Override
    public boolean onKeyboardToggled(boolean isKeyboardVisible) {
        if (activity.screenMode == 0) {
            activity.adjustLayoutMargins(isKeyboardVisible);
        }
        return true;
    }
}
