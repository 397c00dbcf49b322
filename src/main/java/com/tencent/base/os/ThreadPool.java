/*
 * One cached pool for the process: threads are created on demand and idle ones reused.
 */
package com.tencent.base.os;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executor of the WNS classes.
 */
public class ThreadPool {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static Executor getExecutor() {
        return executor;
    }
}
