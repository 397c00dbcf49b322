/*
 * Runnable whose only action, when run, is to finish the activity it was built with.
 */
package com.tencent.gamebible.live;

class FinishActivityRunnable implements Runnable {
    final LiveEntryActivity activity;

    FinishActivityRunnable(LiveEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
