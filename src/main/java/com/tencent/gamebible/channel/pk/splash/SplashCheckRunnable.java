/*
 * Background check for a usable cached splash, queued by queryCachedSplash. It reads the stored
 * records and looks only at the first one. If that record is marked done and its file exists, it
 * posts the record to the callback on the UI thread. Otherwise it posts a completion with no data.
 */
package com.tencent.gamebible.channel.pk.splash;

import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;
import java.util.List;

import unnamed.Callback;
import unnamed.DatabaseUpdates;

class SplashCheckRunnable implements Runnable {
    final SplashDataManager manager;

    final Callback callback;

    SplashCheckRunnable(SplashDataManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseUpdates<SplashOpertion> dao = manager.getDao();
        List<SplashOpertion> dataList = dao.findAll();

        if (dataList != null && dataList.size() > 0) {
            SplashOpertion cachedData = dataList.get(0);
            File file = new File(cachedData.savePath);

            if (cachedData.hasDone && file.exists()) {
                ThreadPool.runOnUiThread(new SplashCachedRunnable(this, cachedData));
                return;
            }
        }

        ThreadPool.runOnUiThread(new SplashNoCacheRunnable(this));
    }
}
