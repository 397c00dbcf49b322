/*
 * Shares one partial wake lock for the whole process and hands out numbered holds that end after a
 * timeout. Each acquire schedules a main-looper message whose what is the hold id. Either that
 * message fires and handleMessage releases the lock, or releaseWakeLock removes the message early
 * and releases it. Because removing the message and releasing go together, each successful acquire
 * is paired with at most one release.
 */
package com.tencent.wns.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LogDispatcher;

public class WakeLockManager implements Handler.Callback {

    private static WakeLockManager instance = new WakeLockManager();
    /**
     * Hold ids start at 1 and only increase, so they never clash with the -1 failure value.
     */
    private AtomicInteger sequence = new AtomicInteger(0);
    private Handler handler;
    private volatile PowerManager.WakeLock wakeLock;

    private WakeLockManager() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), this);
        }
    }

    public static WakeLockManager getInstance() {
        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean state = false;

        // Ids of -1 are never scheduled, because acquireWakeLock returns -1 without posting when
        // no lock could be created.
        if (msg.what != -1) {
            realRelease();
            LogDispatcher.info("WakeLockManager", "wakeLock seq=" + msg.what + " released");
            state = true;
        }
        return state;
    }

    public int acquireWakeLock(Context context, long millis) {
        int id = -1;
        createWakeLock(context);
        if (wakeLock != null) {
            wakeLock.acquire();
            id = sequence.incrementAndGet();
            // The timed message ends the hold. For example, acquireWakeLock(ctx) returns id 3 and
            // releases it after 1000 ms. If releaseWakeLock(3) runs at 400 ms, the message is
            // removed and the lock is released once. If it runs at 1500 ms, nothing is pending and
            // it does nothing.
            handler.sendEmptyMessageDelayed(id, millis);
            LogDispatcher.info("WakeLockManager", "wakeLock seq=" + id + " acquired");
        }

        return id;
    }

    public int acquireWakeLock(Context context) {
        return acquireWakeLock(context, 1000L);
    }

    public void releaseWakeLock(int id) {
        // Checking for a pending message keeps a late call, after the timeout already released the
        // lock, from releasing it a second time.
        if (id != -1 && handler.hasMessages(id)) {
            handler.removeMessages(id);
            realRelease();
            LogDispatcher.info("WakeLockManager", "wakeLock seq=" + id + " released");
        }
    }

    private void realRelease() {
        if (wakeLock != null && wakeLock.isHeld()) {
            try
            {
                wakeLock.release();
            } catch (Exception e)
            {
                LogDispatcher.warnWithThrowable("WakeLockManager", "wakeLock realRelease failed", e);
                // Clearing the reference after a failed release makes the next acquire build a new
                // wake lock.
                wakeLock = null;
            }
        }
    }

    synchronized private void createWakeLock(Context context) {
        try
        {
            if (context != null) {
                // The lock is created lazily from the application context and then reused. A null
                // context leaves the current lock, or its absence, unchanged.
                if (wakeLock == null) {
                    PowerManager pm =
                            (PowerManager) context.getApplicationContext().getSystemService(
                                    Context.POWER_SERVICE);
                    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLockManager");
                }
            }
        } catch (Exception e)
        {
            LogDispatcher.warnWithThrowable("WakeLockManager", "instance exception", e);
            wakeLock = null;
        }
    }
}
