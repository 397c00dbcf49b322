/*
 * Receives live-stream status callbacks from the camera SDK for the host activity. Only an error
 * does anything: it shows a disconnect toast, then stops and releases the capture if one exists.
 */
package com.tencent.gamebible.live.host;

import unnamed.LiveStatusListener;

class CameraEventListener implements LiveStatusListener {
    final MyCameraLiveActivity activity;

    CameraEventListener(MyCameraLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLiveStarted() {

    }

    @Override
    public void onLiveStopped() {

    }

    @Override
    public void onReleased() {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onInfo(int what, int extra) {

    }

    /**
     * Stop runs before release. The null check guards the activity's capture field, which is only
     * assigned in initCamera.
     */
    @Override
    public void onLiveError(int code) {
        activity.showToast("直播已经断开！");
        if (activity.mCameraCapture != null) {
            activity.mCameraCapture.stopLive();
            activity.mCameraCapture.release();
        }
    }
}
