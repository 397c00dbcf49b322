/*
 * Receives the camera SDK's open result for OpenCameraTask and finishes starting the broadcast on
 * success. A failure is only logged.
 */
package com.tencent.gamebible.live.host;

import android.view.WindowManager;

import unnamed.ConditionalLog;

import com.tencent.gpcd.cameralivesdk.capture.CameraOpenCallback;

class OpenCameraCallback implements CameraOpenCallback {
    final OpenCameraTask openTask;

    OpenCameraCallback(OpenCameraTask openTask) {
        this.openTask = openTask;
    }

    @Override
    public void onCameraOpened(int cameraId) {
        ConditionalLog.warn(MyCameraLiveActivity.TAG, "openCameraRunnable.onCameraOpened");
        openTask.activity.mCameraCapture.startPreview(openTask.activity.mCameraPreview);
        openTask.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        openTask.activity.mCameraCapture.sendPacket(openTask.activity.mUinQq);
        openTask.activity.mTimerHandler.sendEmptyMessageDelayed(MyCameraLiveActivity.MSG_UPDATE_TIMING, 1000);
    }

    @Override
    public void onCameraOpenFailed(int error) {
        ConditionalLog.debug(MyCameraLiveActivity.TAG, "[openCameraRunnable] Open Camera Failed!");
    }
}
