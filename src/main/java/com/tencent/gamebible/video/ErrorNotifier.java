/*
 * Delivers one error code and message to an OutlinkCallback as a Runnable, so
 * OutlinkVideoSrcRequest.notifyError can run the callback through ThreadPool.post instead of on
 * its caller's stack.
 */
package com.tencent.gamebible.video;

class ErrorNotifier implements Runnable {

    final OutlinkVideoSrcRequest owner;
    final OutlinkVideoSrcRequest.OutlinkCallback callback;
    final int errorCode;
    final String errorMessage;

    ErrorNotifier(OutlinkVideoSrcRequest owner, OutlinkVideoSrcRequest.OutlinkCallback callback, int errorCode, String errorMessage) {
        this.owner = owner;
        this.callback = callback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }
}
