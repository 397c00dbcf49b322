// Stand-in for the camera-live SDK's LiveListener: the live push's events as NativePreview and
// CameraInterface report them.
package com.tencent.gpcd.cameralivesdk.capture;

public interface LiveListener {
    void onHwEncodeError();

    void onNetTransWorking();

    void onNetTransError(int code);

    void onNetTransStop();

    void onStopByServer(int code);

    void onNetworkStatus(int ioRate, int firstBuffer);

    void onNetworkChanged(int connected, int wifi);
}
