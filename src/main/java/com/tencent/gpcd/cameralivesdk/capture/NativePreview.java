/*
 * Java side of a native camera preview and live-push engine. Construction loads the native
 * libraries once per process, picks a looper for event delivery and hands a weak reference to
 * itself to native setup. After that, the surface, frame, beauty, pause and live start/stop calls
 * pass straight through to native methods. Native code reports progress through
 * postEventFromNative, which posts a message to the chosen looper. There EventHandler turns
 * selected codes into LiveListener callbacks.
 */
package com.tencent.gpcd.cameralivesdk.capture;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import com.tencent.gpcd.cameralivesdk.capture.LiveListener;
import com.tencent.gpcd.cameralivesdk.capture.NativeLoader;

public class NativePreview {

    /**
     * Codes that native events carry in msg.what; EventHandler switches on them.
     */
    private final static int LIVE_NOP = 0;

    // 编码回调消息
    private final static int LIVE_PREPARED = 0x64;
    // 硬件编码错误
    private final static int LIVE_HWENCODE_ERROR = 0xC8;
    // 上行速度
    private final static int LIVE_TCPSPEED = 0x12C;
    // ============= 编码和传输丢数据提示 =======
    // 编码侧丢数据
    private final static int LIVE_ENCODE_DROP = 0x190;
    // 传输侧丢数据
    private final static int LIVE_TRANSFER_DROP = 0x1F4;
    // 网络传输工作
    private final static int LIVE_NETTRANS_WORKING = 0x258;
    // 网络传输错误
    private final static int LIVE_NETTRANS_ERROR = 0x259;
    // 网络传输停止
    private final static int LIVE_NETTRANS_STOP = 0x25A;
    // 主播服务器端下麦
    private final static int LIVE_STOP_BY_STMSVR = 0x25B;

    // 网络状态回调消息
    private final static int LIVE_NETWORK_STATUS = 0x1F5;

    private final static int LIVE_MSG_FINISH = 0x2BC;


    private static final String TAG = "NativePreview";

    /**
     * 默认的库加载器
     */
    private static final NativeLoader sLocalLibLoader = new NativeLibLoader();

    // ///////////////////////////////////////
    // 加载so文件
    // ///////////////////////////////////////
    private static volatile boolean mIsLibLoaded = false;

    /**
     * Loads the four libraries in the listed order under the class lock, so concurrent
     * constructors load them only once. The flag is set only after all four succeed. A link or
     * security error is only printed, which leaves the flag false so the next call tries again,
     * and construction still proceeds to native setup. A null loader falls back to the default
     * NativeLibLoader.
     */
    static public void loadLibrariesOnce(NativeLoader libLoader) {
        synchronized (NativePreview.class) {
            if (!mIsLibLoaded) {

                NativeLoader loader = libLoader != null ? libLoader : sLocalLibLoader;

                try {
                    loader.loadLibrary("protocol");
                    loader.loadLibrary("flvPusher");
                    loader.loadLibrary("avcodec");
                    loader.loadLibrary("native_preview");
                    mIsLibLoaded = true;
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static volatile boolean mIsNativeInitialized = false;

    /**
     * Only flips a flag under the class lock; no native call is made here.
     */
    private static void initNativeOnce() {
        synchronized (NativePreview.class) {
            if (!mIsNativeInitialized) {
                mIsNativeInitialized = true;
            }
        }
    }



    // /////////////////////////////////////////////
    // 成员函数
    // /////////////////////////////////////////////
    private EventHandler mEventHandler;

    public NativePreview() {
        this(sLocalLibLoader);
    }

    private NativePreview(NativeLoader libLoader) {
        init(libLoader);
    }

    /**
     * The handler binds to the constructing thread's looper when that thread has one, so listener
     * callbacks run there; otherwise they run on the main thread. With no handler, native events
     * are dropped.
     */
    private void init(NativeLoader libLoader) {
        loadLibrariesOnce(libLoader);
        initNativeOnce();

        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        // Passed as a weak reference so the native side does not keep this object alive;
        // postEventFromNative expects the same kind of weak reference.
        _native_setup(new WeakReference<NativePreview>(this));

    }

    public int setPreviewSurface(Surface surface, int surface_width, int surface_height, float init_push_frate)
    {
        return _setPreviewSurface(surface, surface_width, surface_height, init_push_frate);
    }

    public void setNetWorkStatus(int io_rate, int first_buffer) {
        _setNetWorkStatus(io_rate, first_buffer);
    }

    public int onRender(ByteBuffer buffer, int width) {
        return _setYUVData(buffer, width);
    }

    public int disablePreview(boolean disable) {
        return _disablePreview(disable);
    }

    public void enableBeauty(boolean bEable) {
        _enableBeauty(bEable);
    }

    public void setBeautyLevel(int level) {
        _setBeautyLevel(level);
    }

    /**
     *
     * @param width   视频分辨率 width.
     * @param height  视频分辨率 height.
     * @param videoBitrate  视频码率 videoBitrate.
     * @param frameRate 视频帧率 framerate.
     * @param reqKeyframeInterval 关键帧间隔 reqKeyframeInterval.
     * @param encodeMode 编码模式 encodeMode.
     * @param autoEncodeMode 是否是自适应码率
     */
    public int startLive(int width, int height, long videoBitrate, int frameRate, int reqKeyframeInterval,
                         int encodeMode, int autoEncodeMode) {

        // The device's SDK level is added to the caller's settings before they reach native code.
        return _startLive(width, height, videoBitrate, frameRate, reqKeyframeInterval,
                encodeMode, android.os.Build.VERSION.SDK_INT, autoEncodeMode);

    }

    public void stopLive() {
        _stopLive();
    }

    /**
     * Has no effect when init found no looper.
     */
    public void setLiveListener(LiveListener listener) {
        if (mEventHandler != null) {
            mEventHandler.listener = null;
            mEventHandler.listener = listener;
        }
    }




    public int setPauseImg(ByteBuffer data)
    {
        return _setPauseImg(data);
    }

    public void setPause(boolean pause) {
        _setPause(pause);
    }




    /** 接口函数 */
    private native void _native_setup(Object camera_this);
    private native int _setPreviewSurface(Surface surface, int surface_width, int surface_heigth, float init_push_frate);
    private native int _setYUVData(ByteBuffer buffer, int width);
    private native int _disablePreview(boolean disable);
    private native void _enableBeauty(boolean bEable);
    private native void _setBeautyLevel(int level);
    private native int _startLive(int width, int height, long videoBitrate, int frameRate,
                                  int reqKeyframeInterval, int encodeMode, int sdk_version, int autoEncodeMode);
    private native void _stopLive();

    private native void _setNetWorkStatus(int io_rate, int first_buffer);

    private native int _setPauseImg(ByteBuffer data);
    private native void _setPause(boolean pause);

    /**
     * EventHandler
     */
    private static class EventHandler extends Handler {

        /**
         * Volatile so that a listener set from another thread is seen by handleMessage on the
         * looper thread.
         */
        private volatile LiveListener listener;
        /**
         * Weak so that queued messages do not keep the preview alive.
         */
        private final WeakReference<NativePreview> preview;

        EventHandler(NativePreview p, Looper looper) {
            super(looper);
            this.preview = new WeakReference<NativePreview>(p);
        }

        @Override
        public void handleMessage(Message msg) {
            NativePreview player = preview.get();

            // Only six codes reach the listener: hardware encode error, transfer working, transfer
            // error (arg1), transfer stop, server stop (arg1) and network status (arg1, arg2). The
            // rest, including unknown codes, are ignored.
            switch (msg.what) {
                case LIVE_NOP:
                    break;
                case LIVE_PREPARED:
                    break;
                case LIVE_HWENCODE_ERROR:// 硬编错误
                    Log.d(TAG, "====LIVE_HWENCODE_ERROR");
                    if (listener != null) {
                        listener.onHwEncodeError();
                    }
                    break;
                case LIVE_TCPSPEED: // 上行速度
                    break;
                case LIVE_ENCODE_DROP:// 编码侧丢数据
                    break;
                case LIVE_TRANSFER_DROP:// 传输侧丢数据
                    break;
                case LIVE_NETTRANS_WORKING:// 网络传输工作
                    Log.d(TAG, "====LIVE_NETTRANS_WORKING");
                    if (listener != null) {
                        listener.onNetTransWorking();
                    }
                    break;
                case LIVE_NETTRANS_ERROR: // 网络传输错误
                    if (listener != null) {
                        listener.onNetTransError(msg.arg1);
                    }
                    break;
                case LIVE_NETTRANS_STOP:// 网络传输停止
                    Log.d(TAG, "====LIVE_NETTRANS_STOP");
                    if (listener != null) {
                        listener.onNetTransStop();
                    }
                    break;
                case LIVE_STOP_BY_STMSVR: // 停播，通知平台停播
                    Log.d(TAG, "====LIVE_STOP_BY_STMSVR");
                    if (listener != null) {
                        listener.onStopByServer(msg.arg1);
                    }
                    break;

                case LIVE_NETWORK_STATUS: // 网络监控
                    Log.d(TAG, "====LIVE_NETWORK_STATUS");
                    if (listener != null) {
                        listener.onNetworkStatus(msg.arg1, msg.arg2);
                    }
                    break;
                case LIVE_MSG_FINISH:
                    Log.d(TAG, "====LIVE_MSG_FINISH");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static entry point for native events, keyed by the weak reference from _native_setup. It
     * returns quietly when that reference is null or its preview has been collected. Otherwise it
     * posts what, arg1 and arg2 to the preview's handler, so callbacks run on the looper thread
     * rather than on the native caller's thread.
     */
    private static void postEventFromNative(Object weakThiz, int what,
                                            int arg1, int arg2) {

        Log.d(TAG, "===postEventFromNative what:"+what+"  arg1:"+arg1+"  arg2:"+arg2);

        if (weakThiz == null)
            return;

        NativePreview player = (NativePreview) ((WeakReference) weakThiz).get();
        if (player == null) {
            return;
        }

        // With no handler, the event is logged above and then dropped.
        if (player.mEventHandler != null) {
            Message m = player.mEventHandler.obtainMessage(what, arg1, arg2,
                    null);
            player.mEventHandler.sendMessage(m);
        }
    }
}
