/*
 * Posted when fetching the stream address fails. It calls every stream-info listener with a null
 * stream id and null info, which is how failure is signalled.
 */
package com.tencent.gamebible.live;

class NotifyStreamInfoFailedRunnable implements Runnable {
    final StreamInfoHttpCallback callback;

    NotifyStreamInfoFailedRunnable(StreamInfoHttpCallback streamInfoHttpCallback) {
        this.callback = streamInfoHttpCallback;
    }

    @Override
    public void run() {
        for (LiveManager.StreamInfoListener listener : callback.liveManager.streamInfoListeners) {
            listener.onStreamInfo(null, null);
        }
    }
}
