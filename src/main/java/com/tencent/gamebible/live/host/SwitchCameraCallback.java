/*
 * Handles the result of a camera switch by restarting the preview in the activity's container.
 * Unlike the initial open, it starts no timer and sends no packet, and a failure is only logged.
 */
package com.tencent.gamebible.live.host;

import unnamed.ConditionalLog;

import com.tencent.gpcd.cameralivesdk.capture.CameraOpenCallback;

class SwitchCameraCallback implements CameraOpenCallback {
    final SwitchCameraTask switchTask;

    SwitchCameraCallback(SwitchCameraTask switchTask) {
        this.switchTask = switchTask;
    }

    @Override
    public void onCameraOpened(int cameraId) {
        switchTask.activity.mCameraCapture.startPreview(switchTask.activity.mCameraPreview);
    }

    @Override
    public void onCameraOpenFailed(int error) {
        ConditionalLog.debug(MyCameraLiveActivity.TAG, "[switchCameraRunnable] Open Camera Failed!");
    }
}
