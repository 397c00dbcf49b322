/*
 * Carries an error to the main thread: it captures the arguments of
 * ActivityRequestCallback.onError and, when run, passes them unchanged to handleError.
 */
package com.tencent.gamebible.core.base;

/**
 * the error runnable.
 */
class ErrorRunnable implements Runnable {

    final int seqNo;
    final ActivityRequestCallback callback;
    final RequestType type;
    final int errorCode;
    final String errorMsg;
    final Object[] extra;

    ErrorRunnable(ActivityRequestCallback callback, int seqNo, RequestType type, int errorCode, String errorMsg, Object[] extra) {
        this.callback = callback;
        this.seqNo = seqNo;
        this.type = type;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.extra = extra;
    }

    @Override
    public void run() {
        // The callback is held strongly until this runs.
        callback.handleError(seqNo, type, errorCode, errorMsg, extra);
    }
}
