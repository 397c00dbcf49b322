package unnamed;

import com.tencent.gpcd.cameralivesdk.capture.LiveListener;

/**
 * A camera broadcast's state as the host screen follows it. The capture SDK reports its push
 * events through LiveListener; they arrive here as start, stop, error and info.
 */
public interface LiveStatusListener extends LiveListener {
    void onLiveStarted();

    void onLiveStopped();

    void onReleased();

    void onStateChanged(int state);

    void onInfo(int what, int extra);

    void onLiveError(int code);

    @Override
    default void onNetTransWorking() {
        onLiveStarted();
    }

    @Override
    default void onNetTransStop() {
        onLiveStopped();
    }

    @Override
    default void onNetTransError(int code) {
        onLiveError(code);
    }

    @Override
    default void onStopByServer(int code) {
        onLiveError(code);
    }

    /**
     * The hardware encoder failing ends the push like a transport error.
     */
    @Override
    default void onHwEncodeError() {
        onLiveError(-1);
    }

    @Override
    default void onNetworkStatus(int ioRate, int firstBuffer) {
        onInfo(ioRate, firstBuffer);
    }

    @Override
    default void onNetworkChanged(int connected, int wifi) {
        onStateChanged(connected);
    }
}
