/*
 * Background step of the list's cache clearing. It clears all caches, then posts
 * CleanCacheDoneRunnable with a 300 ms delay. It carries the listener, activity, row and position
 * captured at click time, which the follow-up reads.
 */
package com.tencent.gamebible.personalcenter;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.widget.RowListView;

import unnamed.CacheCleaner;

/**
 * Task for clearing the cache.
 */
class CleanCacheTask implements Runnable {
    final CleanCacheClickListener parent;
    final CommonControlActivity activity;
    final RowListView.RowItem row;
    final int position;

    CleanCacheTask(CleanCacheClickListener parent, CommonControlActivity activity, RowListView.RowItem row, int position) {
        this.parent = parent;
        this.activity = activity;
        this.row = row;
        this.position = position;
    }

    @Override
    public void run() {
        CacheCleaner.clearAllCaches(true);
        // Passing this task gives the follow-up the row and position to reset. The 300 ms delay is
        // applied by ThreadPool.postDelayed after the clear has returned.
        ThreadPool.postDelayed(new CleanCacheDoneRunnable(this), 300);
    }
}
