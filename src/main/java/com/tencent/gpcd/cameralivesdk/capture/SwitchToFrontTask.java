/*
 * Posted after switchCamera opens a front camera; when run, it reports opened or failed depending
 * on whether the shared camera is non-null, passing the facing current at run time.
 */
package com.tencent.gpcd.cameralivesdk.capture;

class SwitchToFrontTask implements Runnable {
    final CameraInterface cameraInterface;
    final CameraOpenCallback callback;

    SwitchToFrontTask(CameraInterface cameraInterface, CameraOpenCallback callback) {
        this.cameraInterface = cameraInterface;
        this.callback = callback;
    }

    @Override
    public void run() {
        if(cameraInterface.mCamera != null){
            callback.onCameraOpened(cameraInterface.cameraFacing);
        }else{
            callback.onCameraOpenFailed(cameraInterface.cameraFacing);
        }
    }
}
