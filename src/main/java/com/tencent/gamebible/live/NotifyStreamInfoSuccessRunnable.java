/*
 * Posted after a stream-address reply is parsed. It passes each listener the stream id the request
 * was made for, together with the manager's streamInfo as read when this runs.
 */
package com.tencent.gamebible.live;

class NotifyStreamInfoSuccessRunnable implements Runnable {
    final StreamInfoHttpCallback callback;

    NotifyStreamInfoSuccessRunnable(StreamInfoHttpCallback streamInfoHttpCallback) {
        this.callback = streamInfoHttpCallback;
    }

    @Override
    public void run() {
        for (LiveManager.StreamInfoListener listener : callback.liveManager.streamInfoListeners) {
            listener.onStreamInfo(callback.streamId, callback.liveManager.streamInfo);
        }
    }
}
