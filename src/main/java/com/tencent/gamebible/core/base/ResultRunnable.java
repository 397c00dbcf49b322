/*
 * Posts a result to the main thread: it keeps the arguments of ActivityRequestCallback.onResult
 * and, when run, passes them to handleResult.
 */
package com.tencent.gamebible.core.base;

/**
 * the result runnable.
 */
class ResultRunnable implements Runnable {

    final int seqNo;
    final ActivityRequestCallback callback;
    final RequestType type;
    /**
     * Typed as Object; the raw callback field lets it be passed back where handleResult expects
     * RESULT.
     */
    final Object result;
    final Object[] extra;

    ResultRunnable(ActivityRequestCallback callback, int seqNo, RequestType type, Object result, Object[] extra) {
        this.callback = callback;
        this.seqNo = seqNo;
        this.type = type;
        this.result = result;
        this.extra = extra;
    }

    @Override
    public void run() {
        callback.handleResult(seqNo, type, result, extra);
    }
}
