/*
 * Opens the camera on a pool thread when the activity starts and hands the result to
 * OpenCameraCallback. An exception thrown by the open call is logged and reported to the user with
 * a retry toast.
 */
package com.tencent.gamebible.live.host;

import unnamed.ConditionalLog;
import unnamed.LegacyLog;

class OpenCameraTask implements Runnable {
    final MyCameraLiveActivity activity;

    OpenCameraTask(MyCameraLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConditionalLog.debug(MyCameraLiveActivity.TAG, "openCameraRunnable.run");
        try {
            activity.mCameraCapture.openCamera(activity, new OpenCameraCallback(this));
        } catch (Exception e) {
            LegacyLog.errorWithThrowable(MyCameraLiveActivity.TAG, "open camera.", e);
            activity.showToast("打开摄像头失败，请稍后重试！");
        }
    }
}
