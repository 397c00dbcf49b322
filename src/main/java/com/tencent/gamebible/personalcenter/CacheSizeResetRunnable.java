/*
 * Follow-up posted by ClearCacheRunnable after the settings cache clear; it hides loading, shows a
 * toast from a string resource and sets the cache size label to "0KB".
 */
package com.tencent.gamebible.personalcenter;

import com.tencent.gamebible.R;

/**
 * Reset cache size text view.
 */
class CacheSizeResetRunnable implements Runnable {
    final ClearCacheRunnable activity;

    CacheSizeResetRunnable(ClearCacheRunnable activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The settings activity is reached through the ClearCacheRunnable that posted this
        // runnable, not through a field of its own.
        activity.activity.dismissLoading();
        activity.activity.showToastRes(R.string.hh);
        activity.activity.cacheSizeTextView.setText("0KB");
    }
}
