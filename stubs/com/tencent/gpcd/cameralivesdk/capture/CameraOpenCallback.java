// Stand-in for the camera-live SDK's CameraOpenCallback: the outcome of opening or switching the
// camera, with the camera facing.
package com.tencent.gpcd.cameralivesdk.capture;

public interface CameraOpenCallback {
    void onCameraOpened(int cameraFacing);

    void onCameraOpenFailed(int cameraFacing);
}
