/*
 * Drops results and errors once the owner passed in has been collected or is finishing, and
 * delivers the rest on the main thread. onResult and onError are final: each asks stopRefresh
 * first, then calls handleResult or handleError directly on the main looper, or posts a
 * ResultRunnable or ErrorRunnable otherwise. RequestManager reads the owner through getActivity2
 * to track requests per owner.
 */
package com.tencent.gamebible.core.base;

import android.os.Looper;

import com.tencent.component.utils.thread.ThreadPool;

import java.lang.ref.WeakReference;

/**
 * the request callback with callback owner check.
 */
@SuppressWarnings("rawtypes")
public abstract class ActivityRequestCallback<RESULT> implements
        RequestCallback<RESULT> {

    /**
     * Weak, so a pending request does not keep the owner reachable; stays null when the
     * constructor got a null owner.
     */
    private WeakReference<Finishable> activityRef;

    public ActivityRequestCallback(Finishable activity) {
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    public Finishable getActivity2() {
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * True when an owner was given but is collected or finishing; false with no owner, so such
     * callbacks are never dropped.
     */
    private boolean stopRefresh() {
        if (activityRef != null) {
            Finishable activity = activityRef.get();
            return activity != null ? activity.isFinishing() : true;
        }
        return false;
    }

    @Override
    public final void onResult(int seqNo, RequestType type, RESULT result,
            Object... extra) {
        if (stopRefresh()) {
            return;
        }
        // On the main thread handleResult runs at once; on any other thread it is wrapped and
        // passed to ThreadPool.runOnUiThread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            handleResult(seqNo, type, result, extra);
        } else {
            ThreadPool.runOnUiThread(new ResultRunnable(this, seqNo, type, result, extra));
        }
    }

    protected abstract void handleResult(int seqNo, RequestType type,
            RESULT result, Object... extra);

    @Override
    public final void onError(int seqNo, RequestType type, int errorCode,
            String errorMsg, Object... extra) {
        if (stopRefresh()) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            handleError(seqNo, type, errorCode, errorMsg, extra);
        } else {
            ThreadPool.runOnUiThread(new ErrorRunnable(this, seqNo, type, errorCode, errorMsg, extra));
        }
    }

    /**
     * Does nothing by default, so subclasses that need only results may leave it alone.
     */
    protected void handleError(int seqNo, RequestType type, int errorCode,
            String errorMsg, Object... extra) {
    }
}
