/*
 * Switches cameras on a pool thread when chosen from the more menu, and SwitchCameraCallback then
 * restarts the preview. An exception from the switch call is logged and shown as a retry toast.
 */
package com.tencent.gamebible.live.host;

import unnamed.LegacyLog;

class SwitchCameraTask implements Runnable {
    final MyCameraLiveActivity activity;

    SwitchCameraTask(MyCameraLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.mCameraCapture.switchCamera(new SwitchCameraCallback(this));
        } catch (Exception e) {
            LegacyLog.errorWithThrowable(MyCameraLiveActivity.TAG, "switch camera.", e);
            activity.showToast("切换失败，请稍后重试！");
        }
    }
}
