/*
 * Process-wide singleton that starts two startup tasks loaded by reflection and remembers each
 * one, so init can be called repeatedly. The patch task starts on the first call; the second task
 * starts on the first call made after DexLoader reports the dex as loaded. A reflection failure is
 * logged and ends that call, so a failed patch task also skips the second task for that call.
 */
package com.tencent.biblex.app;

import android.content.Context;

import unnamed.LogDispatcher;

public class StartupManager {
    private static volatile StartupManager instance;

    private volatile StartupTask patchTask;
    private volatile StartupTask secondTask;

    public static StartupManager getInstance()
    {
        if (instance == null)
            synchronized (StartupManager.class)
            {
                // Double-checked creation; the volatile field publishes the fully built instance
                // to other threads.
                if (instance == null)
                    instance = new StartupManager();
            }
        return instance;
    }

    private StartupManager()
    {

    }

    /**
     * 初始化。
     */
    public void init(Context context) {
        try {
            // Patch初始化
            if (patchTask == null) {
                Class<?> patchInitCls = Class.forName("com.tencent.biblex.app.a");
                this.patchTask = (StartupTask) patchInitCls.newInstance();
                patchTask.start(context);
            }

            // Dex加载完成后的初始化
            if (DexLoader.isDexLoaded()){
                // Stays null until an init call sees the dex loaded, so a later call can still
                // start it.
                if (secondTask == null) {
                    Class<?> secondTaskCls = Class.forName("unnamed.LazyStartupTask");
                    this.secondTask = (StartupTask) secondTaskCls.newInstance();
                    secondTask.start(context);
                }
            }
        } catch (IllegalAccessException e) {
            LogDispatcher.errorWithThrowable("StartupManager", e.getMessage(), e);
        } catch (InstantiationException e) {
            LogDispatcher.errorWithThrowable("StartupManager", e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            LogDispatcher.errorWithThrowable("StartupManager", e.getMessage(), e);
        }
    }
}
