/*
 * Settings-screen version of the cache clear: it clears all caches on the thread running it, then
 * posts CacheSizeResetRunnable after 300 ms; that runnable reaches the SettingActivity through
 * this object.
 */
package com.tencent.gamebible.personalcenter;

import com.tencent.component.utils.thread.ThreadPool;

import unnamed.CacheCleaner;

/**
 * Runnable for task that clears all caches.
 */
class ClearCacheRunnable implements Runnable {
    final SettingActivity activity;

    ClearCacheRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CacheCleaner.clearAllCaches(true);
        ThreadPool.postDelayed(new CacheSizeResetRunnable(this), 300);
    }
}
