// Stand-in for the camera-live SDK's CameraPreviewView: a SurfaceView that hands its surface to the
// NativePreview it is bound to. The SDK's live-push library is not here, so connectServer reports
// that no connection was made.
package com.tencent.gpcd.cameralivesdk.capture;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {
    private NativePreview preview;

    public CameraPreviewView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void bindPreview(NativePreview preview, int width, int height) {
        this.preview = preview;
    }

    /** @return 0 when connected; -1 here, as there is no live-push library to connect with. */
    public int connectServer(int ip, int port, long taskId, int mode, int retryCount, int timeoutSeconds, int flags) {
        Log.w("CameraPreviewView", "no live-push library: not connecting to " + ip + ":" + port + " task " + taskId);
        return -1;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (preview != null) {
            try {
                preview.setPreviewSurface(holder.getSurface(), width, height, 15f);
            } catch (UnsatisfiedLinkError e) {
                Log.w("CameraPreviewView", "native preview not loaded", e);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
