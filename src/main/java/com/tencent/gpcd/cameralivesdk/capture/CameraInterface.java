/*
 * Drives one shared Android camera for live capture: a single process-wide instance opens a camera
 * by facing, configures it, and copies each YV12 preview frame into a reused direct buffer that
 * goes to a NativePreview for rendering. Calls must come in order: openCamera or startCamera opens
 * the device and registers a connectivity receiver, startPreview configures the camera and
 * attaches the preview view, and release stops the camera and drops the receiver. The receiver
 * reports network state to the native preview and the listener, and while no server address is
 * known it starts a thread that resolves one; sendPacket connects only once that address is set.
 * Beauty settings, the listener and the pause image are kept in fields so they also reach a
 * NativePreview created later.
 */
package com.tencent.gpcd.cameralivesdk.capture;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import com.tencent.gpcd.cameralivesdk.capture.CameraPreviewView;
import com.tencent.gpcd.cameralivesdk.capture.LiveListener;
import com.tencent.gpcd.cameralivesdk.capture.NetUtil;
import com.tencent.gpcd.cameralivesdk.capture.PreviewUtil;

/**
 * Registered with the open camera as both its error callback and its buffered preview callback, so
 * frames and errors come back into this object.
 */
public class CameraInterface implements Camera.ErrorCallback, Camera.PreviewCallback {

    /**
     * Created lazily by getInstance and never set back to null, so the object and its fields
     * outlive release.
     */
    private static CameraInterface mCameraInterface;

    /**
     * Set only after a successful open, so it stays -1 until the first camera opens;
     * package-private so the posted task classes can read it.
     */
    int cameraFacing = -1; //当前摄像头标记，1:前置  0:后置
    private SurfaceTexture previewTexture;
    private ViewGroup mContainer;
    private NativePreview mNativePreview;
    /**
     * Non-null exactly while a camera is held; the task classes read it to choose between the
     * opened and failed callbacks.
     */
    Camera mCamera;
    private Activity activity;
    private CameraPreviewView previewView;
    /**
     * * 服务器地址及端口号
     */
    private static volatile String mServerAddr = "";
    private static int mServerPort = 9201;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the singleton, so
     * getInstance must first run on a looper thread (normally the main one) for posted callbacks
     * to run there.
     */
    private Handler mMainHandler = new Handler();

    private IpResolveThread thread;
    private ConnectivityReceiver receiver;
    private LiveListener liveListener;
    /**
     * Keeps register and unregister paired, so repeated startCamera calls add only one receiver.
     */
    private boolean isReceiverRegistered = false;

    private boolean beautyEnabled = false;
    private int beautyLevel = 0;
    private Bitmap mBitmapPauseImg;


    /**
     * Preview width and height as accepted by the camera, filled in by configureCamera and passed
     * to the preview view in attachPreview.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * Byte size used for the last direct buffer; configureCamera reallocates only when the new
     * frame size differs, and stopCamera resets it to 0.
     */
    private int mLastBufSize;
    private int mCameraId;
    /**
     * One direct buffer that every preview frame is copied into before it is handed to the native
     * preview.
     */
    private ByteBuffer mDirectBuffer;

    private boolean mCameraError = false;


    /**
     * Synchronized so two threads calling at the same time cannot each create an instance.
     */
    public static synchronized CameraInterface getInstance() {
        if (mCameraInterface == null) {
            mCameraInterface = new CameraInterface();
        }
        return mCameraInterface;
    }

    private CameraInterface() {

    }

    /**
     * Combines the camera's sensor mounting angle with the screen rotation so the preview shows
     * upright.
     */
    private void applyDisplayOrientation(Activity activity, int cameraId,
                                         Camera camera) {

        Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        // Maps the Surface rotation constant to degrees; any other value leaves 0.
        switch (rotation) {
            case Surface.ROTATION_0: {
                degrees = 0;
                break;
            }
            case Surface.ROTATION_90: {
                degrees = 90;
                break;
            }
            case Surface.ROTATION_180: {
                degrees = 180;
                break;
            }
            case Surface.ROTATION_270: {
                degrees = 270;
                break;
            }
        }

        int result = 0;
        // Example front camera: sensor 270, screen at ROTATION_0 gives (270+0)%360=270, then
        // (360-270)%360=90. Example back camera: sensor 90, screen at ROTATION_90 gives
        // (90-90+360)%360=0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }




    /**
     * 此接口为切换摄像头的接口
     * @param callback 切换完成后的回调
     */
    public void switchCamera(CameraOpenCallback callback) {
        // Switches by facing: a front camera goes to the first back camera and a back camera to
        // the first front camera. With no known facing, or when no camera of the other facing
        // exists, nothing changes and the callback is never posted. The new camera is opened but not configured, so
        // startPreview has to run again.
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {           //如果当前是前置，那么就切换后置
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    // The current device is released before the new one is opened; if the open
                    // then throws, mCamera stays null and cameraFacing keeps the old facing, so
                    // the posted task reports failure with that old facing.
                    if(mCamera!=null){
                        mCamera.stopPreview();
                        mCamera.release();
                        mCamera = null;
                    }
                    try {
                        mCameraId = i;
                        //打开摄像头
                        mCamera = Camera.open(i);
                        cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    } catch (Exception e) {
                        mCamera = null;
                        e.printStackTrace();
                    }

                    if (callback != null) {
                        // The task runs later on the handler's thread and reads mCamera and
                        // cameraFacing then, not at the time of posting.
                        mMainHandler.post(new SwitchToBackTask(this, callback));
                    }
                    break;
                }
            } else if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {   //如果当前是后置，那么就切换前置
                if ( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (mCamera != null) {
                        mCamera.stopPreview();
                        mCamera.release();
                        mCamera = null;
                    }
                    try {
                        mCameraId = i;

                        mCamera = Camera.open(i);
                        cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    } catch (Exception e) {
                        mCamera = null;
                        e.printStackTrace();
                    }

                    if (callback != null) {
                        mMainHandler.post(new SwitchToFrontTask(this, callback));
                    }
                    break;
                }
            }

        }
    }

    /**
     * 注册网络广播
     */
    private void registerReceiver() {
        Log.i("CameraInterface","registerReceiver....");
        // Needs an activity to register against and skips a second registration.
        if (activity != null && !isReceiverRegistered) {
            IntentFilter inFilter = new IntentFilter();
            inFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            receiver = new ConnectivityReceiver();
            activity.registerReceiver(receiver, inFilter);
            isReceiverRegistered = true;
        }
    }

    /**
     * 取消注册网络广播
     */
    private void unregisterReceiver() {
        Log.i("CameraInterface","unregisterReceiver....");
        // The flag is cleared even when the activity is already gone, so the next registerReceiver
        // call can register again.
        if (isReceiverRegistered) {
            if (activity != null && receiver != null) {
                activity.unregisterReceiver(receiver);
            }
            isReceiverRegistered = false;
        }
    }


    /**
     * 监听网络状态的广播
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        /**
         * Sends status pairs to the native preview: (0,0) with no network, (1,0) for mobile and
         * (1,1) for Wi-Fi; with both connected it is called twice and the Wi-Fi call comes last.
         * Example: Wi-Fi only gives setNetWorkStatus(1,1) and onNetworkChanged(1,1).
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // 设备不支持某种网络时返回 null
            boolean mobileConnected = mobileNetInfo != null && mobileNetInfo.isConnected();
            boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
            Log.i("CameraInterface","ConnectionChangeReceiver");
            if (!mobileConnected && !wifiConnected) {
                Log.i("CameraInterface","ConnectionChangeReceiver is not Connected");
                if(mNativePreview != null){
                    mNativePreview.setNetWorkStatus(0, 0);
                }
            } else {
                Log.i("CameraInterface","ConnectionChangeReceiver  is Connected");
                if(mNativePreview != null && mobileConnected){
                    mNativePreview.setNetWorkStatus(1, 0);
                }
                if(mNativePreview != null && wifiConnected){
                    mNativePreview.setNetWorkStatus(1, 1);
                }

                // Address resolution starts only on a connected event and only while no address
                // has been stored.
                if (mServerAddr == "") {
                    // 线程只能启动一次，解析结束后再次需要时新建
                    if (thread == null || thread.getState() == Thread.State.TERMINATED) {
                        thread = new IpResolveThread();
                        thread.start();
                    }
                }
            }

            if (liveListener != null) {
                liveListener.onNetworkChanged(mobileConnected || wifiConnected ? 1 : 0,
                                   wifiConnected ? 1 : 0);
            }
        }

    }
    /**
     * 获取服务器ip的线程类
     */
    private class IpResolveThread extends Thread {
        /**
         * Runs off the main thread because a name lookup can block; the second emptiness check
         * means a thread started after another one already stored an address does not overwrite
         * it.
         */
        @Override
        public void run() {
            if (mServerAddr == "") {
                mServerAddr = NetUtil.getAddrByName("stream-relay.example");

                Log.d("CameraInterface", "getAddrByName: stream-relay.example] ip:" + mServerAddr);
            }
        }
    }



    /**
     *
     * 开启摄像头
     * @param cameraId {@link Camera.CameraInfo#CAMERA_FACING_FRONT}，{@link Camera.CameraInfo#CAMERA_FACING_BACK}
     * @param callback  {@link CameraOpenCallback}
     */
    public void startCamera(final Activity activity, final int cameraId, final CameraOpenCallback callback) {
        // The receiver is registered before the open attempt, so it stays registered even if
        // openCameraByFacing throws because a camera is already open.
        Log.i("CameraInterface","Camera open....");
        this.activity = activity;
        registerReceiver();
        openCameraByFacing(cameraId, callback);
    }

    /**
     * 按朝向打开摄像头，已打开时抛出异常
     */
    private void openCameraByFacing(int facing, CameraOpenCallback callback) {
        // Precondition: no camera may be held; call release first.
        if (mCamera != null) {
            Log.i("CameraInterface", "Camera open 异常!!!");
            throw new RuntimeException("Camera is already initialized!");
        }
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Opens the first camera with the requested facing that opens without an exception, moving
        // on to the next matching index if one fails. If none opens, mCamera stays null,
        // cameraFacing is unchanged and the callback reports failure.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    mCameraId = i;
                    mCamera = Camera.open(i);
                    cameraFacing = facing;
                    break;
                } catch (Exception e) {
                    mCamera = null;
                    e.printStackTrace();
                }
            }
        }
        Log.i("CameraInterface", "Camera open over....");
        if (callback != null) {
            mMainHandler.post(new OpenCameraTask(this, callback));
        }
    }

    /**
     * 默认开启前置摄像头
     */
    public void openCamera(final Activity activity, final CameraOpenCallback callback){
        Log.i("CameraInterface","Camera open....");
        this.activity = activity;
        // The first call opens the front camera; later calls reopen the last facing that opened,
        // even after release, so a switch to the back camera survives a release and reopen.
        if(cameraFacing < 0) {
            //默认前置摄像头
            startCamera(activity, Camera.CameraInfo.CAMERA_FACING_FRONT, callback);
        } else {
            startCamera(activity, cameraFacing, callback);
        }
    }

    //停止并释放摄像头
    private void stopCamera() {
        Log.i("CameraInterface","Camera stop...." + ((mCamera == null) ? "mCamera is null" : "Camera is closing"));
        // Preview and error callbacks are detached before stopping so the released device no
        // longer calls into this object.
        if (mCamera != null) {
            //移除预览回调
            mCamera.setPreviewCallback(null);
            mCamera.setErrorCallback(null);
            //停止预览
            mCamera.stopPreview();
            //释放摄像头资源
            mCamera.release();
            mCamera = null;
            if (mDirectBuffer != null) { ((Buffer) mDirectBuffer).clear(); }
            mDirectBuffer = null;
            // With the buffer dropped and the size reset to 0, the next configureCamera always
            // allocates a new direct buffer.
            mLastBufSize = 0;
        }
    }

    /**
     * The receiver is always unregistered, but the view, native preview and activity are cleared
     * only when a camera is held. Clearing mNativePreview makes the next startPreview build a new
     * one and reapply the stored settings.
     */
    public void release() {
        unregisterReceiver();
        if (mCamera != null) {
            stopCamera();
            // Removes only a CameraPreviewView at index 0, the slot attachPreview uses, leaving
            // the caller's other children alone.
            if (mContainer != null &&
                    mContainer.getChildCount() > 0 &&
                    mContainer.getChildAt(0) instanceof CameraPreviewView) {
                mContainer.removeViewAt(0);
            }
            mContainer = null;
            mNativePreview = null;
            activity = null;
        }
    }

    /**
     * A null list, reported for a feature the camera lacks, counts as unsupported.
     */
    private boolean isModeSupported(List<String> modes, String targetMode) {
        return modes != null && modes.contains(targetMode);
    }

    /**
     * Uses the requested size only on an exact match in the supported list; otherwise it falls
     * back to the device's preferred video size, and if that is null too the preview size is left
     * unchanged. Example: asking for 640x480 from [1280x720, 640x480] sets 640x480.
     */
    private static void applyPreviewSize(Camera.Parameters parameters, int width, int height) {
        Camera.Size deviceOptimalSize = parameters.getPreferredPreviewSizeForVideo();
        if (deviceOptimalSize != null) {
            Log.d("CameraInterface", "Camera preferred preview size for video is " +
                    deviceOptimalSize.width + "x" + deviceOptimalSize.height);
        }
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : sizes) {
            Log.d("CameraInterface", String.format("getSupportedPreviewSize: %d x %d", size.width, size.height));
            if (size.width == width && size.height == height) {
                Log.d("CameraInterface", String.format("set preview size: %d x %d", size.width, size.height));
                parameters.setPreviewSize(width, height);
                return;
            }
        }

        Log.w("CameraInterface", "Unable to set preview size to " + width + "x" + height);
        if (deviceOptimalSize != null) {
            parameters.setPreviewSize(deviceOptimalSize.width, deviceOptimalSize.height);
        }
    }


    /**
     * Precondition: a camera is open. Builds every setting on one Parameters object and applies it
     * with a single setParameters call, then reads back the accepted preview size to size the
     * frame buffers.
     */
    private void configureCamera() {
        if (mCamera == null) {
            throw new RuntimeException("Camera is not initialized!");
        }

        Camera.Parameters parameters = mCamera.getParameters();

        //print out list of supported focus modes
        List<String> focusModes = parameters.getSupportedFocusModes();
        for(int i = 0; i < focusModes.size(); i++) {
            Log.d("CameraInterface", "focusModes:"+focusModes.get(i));
        }
        // set autofocus
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            Log.i("CameraInterface", "FOCUS_MODE_CONTINUOUS_VIDEO");
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            Log.i("CameraInterface","FOCUS_MODE_AUTO");
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        } else {
            Log.i("CameraInterface","Camera does not support autofocus");
        }

        // set flash
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Turn the flash off if that mode is supported
        if (isModeSupported(flashModes, Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }

        //set fps

        List<int[]> fpsRangeList = parameters.getSupportedPreviewFpsRange();
        int[] fpsRange = null;

        int maxIndex = fpsRangeList.size() - 1;

        // Walks from the end of the list and stops at the first range whose maximum is at most 30
        // fps (values are fps times 1000). Example: [15000,15000], [7000,30000], [30000,60000]
        // skips 60000 and picks [7000,30000]. If no range qualifies the loop ends on index 0, and
        // an empty list leaves fpsRange null, so no range is set.
        for(int i = maxIndex; i >= 0; --i) {
            fpsRange = fpsRangeList.get(i);
            if (fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]/1000.0 <= 30.0)
            {
                break;
            }
        }
        if(fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }

        //set videostabilization
        String s = parameters.get("video-stabilization-supported");
        // Parameters here are plain strings, so stabilization is switched on only when the camera
        // reports the key as "true".
        if (s != null && "true".equals(s)) {
            parameters.set("video-stabilization", "true");
        }

        //set picture size

        //这里选取640x480的尺寸
        Camera.Size pictureSize = null;
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        // An exact 640x480 wins and ends the search; until then the latest width-640 entry is
        // kept. Example: [1280x720, 640x360, 640x480] picks 640x360 first and then 640x480;
        // [640x360, 320x240] ends on 640x360.
        for(int i = 0; i < pictureSizeList.size(); ++i) {
            Camera.Size size = pictureSizeList.get(i);
            Log.e("CameraInterface",String.format("camera supported picture size %dx%d",
                    size.width, size.height));
            if (size.height == 480 && size.width == 640) {
                pictureSize = size;
                Log.d("CameraInterface", "match width: " + size.width + "  match height:" + size.height);
                break;
            } else if (size.width == 640) {
                pictureSize = size;
                Log.d("CameraInterface", "match width: " + size.width);
            }
        }

        if (pictureSize == null) {
            //若没有符合条件的，取列表中最后一个
            pictureSize = pictureSizeList.get(pictureSizeList.size() - 1);
        }
        Log.d("CameraInterface", String.format("set picture size: %d x %d", pictureSize.width, pictureSize.height));

        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        // The preview size is requested from pictureSize; mPreviewWidth/Height and bufSize come
        // from the size the camera actually accepted.
        applyPreviewSize(parameters, pictureSize.width, pictureSize.height);

        // YV12 preview format
        int previewFormat = ImageFormat.YV12;

        parameters.setPreviewFormat(previewFormat);

        //set parameters

        mCamera.setParameters(parameters);


        //setDisplayOrientation

        applyDisplayOrientation(activity, mCameraId, mCamera);

        Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
        mPreviewWidth = previewSize.width;
        mPreviewHeight = previewSize.height;

        // Buffer size comes from PreviewUtil for the accepted preview size; the queued callback
        // buffers and the direct buffer share this size, so each frame fits the copy in
        // onPreviewFrame.
        int bufSize = PreviewUtil.calcBufferSize(previewSize.width, previewSize.height);
        Log.d("CameraInterface", "===bufferSize: " + bufSize + "  PreviewFormat:" + mCamera.getParameters().getPreviewFormat());

        // Three queued buffers let the camera fill one while others are in use; onPreviewFrame
        // returns each buffer to the queue after copying it.
        for (int i = 0; i < 3; ++i) {
            mCamera.addCallbackBuffer(new byte[bufSize]);
        }
        // A same-size reconfiguration, such as after switching cameras, keeps the existing direct
        // buffer.
        if (bufSize != mLastBufSize) {
            mDirectBuffer = ByteBuffer.allocateDirect(bufSize);
        }

        // With the buffered callback, frames arrive only in the byte arrays queued above.
        mCamera.setPreviewCallbackWithBuffer(this);
        mCamera.setErrorCallback(this);
        // Preview starts only from API 11 up, into an offscreen SurfaceTexture; the old texture is
        // released only after the camera is pointed at the new one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            SurfaceTexture oldTexture = previewTexture;
            previewTexture = new SurfaceTexture(10);
            try {
                mCamera.setPreviewTexture(previewTexture);
                mCamera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (oldTexture != null) {
                oldTexture.release();
            }
        }
        // Recorded last so the next configureCamera can compare against this size.
        mLastBufSize = bufSize;
    }

    /**
     * 实现预览的函数
     * @param container 需要嵌套预览界面的布局viewgrouop容器
     */
    public void startPreview(ViewGroup container) {
        // Configures the camera on every call, which a switchCamera needs, but builds the native
        // preview and view only once until release. configureCamera runs first so attachPreview
        // gets the real preview size.
        configureCamera();
        if (mNativePreview == null) {
            mNativePreview = new NativePreview();
            attachPreview(container, mNativePreview);
            if (liveListener != null) {
                mNativePreview.setLiveListener(liveListener);
            }
            mNativePreview.enableBeauty(beautyEnabled);
            mNativePreview.setBeautyLevel(beautyLevel);
            if (mBitmapPauseImg != null) {
                setPauseImage(mBitmapPauseImg);
            }
        }
    }



    /**
     * 预览摄像头回调函数
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // clear resets the position so each frame is written from offset 0; the facing lets the
        // renderer treat front and back frames differently. Returning the byte array to the camera
        // keeps the three-buffer rotation going, since without it delivery would stop once the
        // queue is empty.
        if (mDirectBuffer == null) {
            Log.e("CameraInterface", "mDirectBuffer is null!!");
        } else {

           ((Buffer) mDirectBuffer).clear();
           mDirectBuffer.put(data);
           mNativePreview.onRender(mDirectBuffer, cameraFacing);
           if (camera != null) {
               camera.addCallbackBuffer(data);
           }
        }
    }

    /**
     * Does nothing without an activity and a container. Any CameraPreviewView already at index 0
     * is replaced, so repeated attaches leave one preview view, placed at index 0, below the
     * container's other children.
     */
    private void attachPreview(ViewGroup container, NativePreview nativePreview) {
        if (activity == null || container == null) {
            return;
        }

        mContainer = container;
        //no matter init a preview view
        previewView = new CameraPreviewView(activity);
        int childCount = container.getChildCount();
        if (childCount > 0) {
            View firstChild = container.getChildAt(0);
            if (firstChild instanceof CameraPreviewView) {
                container.removeViewAt(0);
            }
        }
        container.addView(previewView, 0);
        previewView.bindPreview(nativePreview, mPreviewWidth, mPreviewHeight);
    }

    /**
     * The first bitmap is scaled once to 480 wide by 640 high and kept; later calls reuse the
     * stored image and ignore the new bitmap. Example: 960x1280 scales by 0.5 on both axes.
     * Without a native preview the image is only stored, and startPreview sends it later.
     */
    public void setPauseImage(Bitmap bitmap) {
        if (mBitmapPauseImg == null) {
            int bmpHeight = bitmap.getHeight();
            int bmpWidth = bitmap.getWidth();

            Matrix matrix = new Matrix();
            matrix.postScale((float) 480 / bmpWidth, (float) 640 / bmpHeight);
            mBitmapPauseImg = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        }


        if (mNativePreview != null) {
            // The buffer holds exactly getByteCount bytes, e.g. 480*640*4 = 1228800 for a
            // four-byte-per-pixel bitmap.
            ByteBuffer buffer = ByteBuffer.allocateDirect(mBitmapPauseImg.getByteCount());
            mBitmapPauseImg.copyPixelsToBuffer(buffer);

            Log.e("CameraInterface", "setPauseImg width:" + mBitmapPauseImg.getWidth() +
                    " height:" + mBitmapPauseImg.getHeight() +
                    " buffer size:" + mBitmapPauseImg.getByteCount());
            mNativePreview.setPauseImg(buffer);
        }
    }


    /**
     * Returns 0 when there is no preview view or the server address is still empty; otherwise
     * returns the result of connectServer for the parsed address.
     */
    public int sendPacket(long taskID) {
        if (previewView != null &&
            mServerAddr != "") {
            return previewView.connectServer(NetUtil.parseIp(mServerAddr),
                                     9201,
                                     taskID,
                                     0,
                                     5,
                                     5,
                                     0);
        }

        return 0;
    }


    public void stopLive() {
        if (mNativePreview != null) {
            mNativePreview.stopLive();
        }
    }

    /**
     * The value is stored as well, so a native preview created later by startPreview gets it too.
     */
    public void setBeautyEnabled(boolean enable) {
        if (mNativePreview != null) {
            mNativePreview.enableBeauty(enable);
        }
        beautyEnabled = enable;
    }

    public void setBeautyLevel(int level) {
        if (mNativePreview != null) {
            mNativePreview.setBeautyLevel(level);
        }
        beautyLevel = level;
    }

    /**
     * As with the beauty settings, the stored listener is also used by the connectivity receiver
     * and handed to a native preview created later.
     */
    public void setLiveListener(LiveListener listener) {
        liveListener = null;
        liveListener = listener;

        if (mNativePreview != null) {
            mNativePreview.setLiveListener(listener);
        }
    }
    @Override
    public void onError(int error, Camera mCamera) {
        Log.e("CameraInterface","error:"+error);
        mCameraError =true;

    }


}
