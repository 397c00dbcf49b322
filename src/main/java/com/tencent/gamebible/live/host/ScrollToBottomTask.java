/*
 * Runs shortly after each chat batch to move the list to its newest message and to turn on the
 * fading edge once content overflows.
 */
package com.tencent.gamebible.live.host;

import unnamed.ConditionalLog;

class ScrollToBottomTask implements Runnable {
    final MyCameraLiveActivity activity;

    ScrollToBottomTask(MyCameraLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returns early after onDestroy so no view is touched during teardown.
        if (this.activity.mIsDestroyed) return;

        // This is the adapter's last index, not a visible position; for example, 5 items give 4.
        final int lastVisibleItem = this.activity.mChatAdapter.getItemCount() - 1;
        ConditionalLog.debug(MyCameraLiveActivity.TAG, "last visible/adapter=0/" + lastVisibleItem + ",canscroo=" + activity.liveMsgListView.canScrollVertically(1));

        // The first time content extends below the view, the fading edge is turned on and then
        // left on.
        if (!activity.mHasScrolled && activity.liveMsgListView.canScrollVertically(1)) {
            activity.mHasScrolled = true;
            activity.liveMsgListView.setVerticalFadingEdgeEnabled(true);
        }

        // Lists with only one or two items (last index 1 or less) are not scrolled.
        if (lastVisibleItem > 1) {
            activity.liveMsgListView.smoothScrollToPosition(lastVisibleItem);
        }
    }
}
