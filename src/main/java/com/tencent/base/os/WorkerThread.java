/*
 * Starts a HandlerThread with the given name, priority and daemon flag and binds a Handler to its
 * looper, so the callback handles messages on that thread.
 */
package com.tencent.base.os;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named thread with a looper and a Handler on it.
 */
public class WorkerThread {
    private final HandlerThread thread;
    private final Handler handler;

    public WorkerThread(String name, boolean daemon, int priority, Handler.Callback callback) {
        thread = new HandlerThread(name, priority);
        thread.setDaemon(daemon);
        thread.start();
        handler = new Handler(thread.getLooper(), callback);
    }

    public Handler getHandler() {
        return handler;
    }

    public Thread getThread() {
        return thread;
    }
}
