/*
 * Posted by CleanCacheTask once the caches are cleared. It hides the loading indicator and shows a
 * toast. It then sets the clicked row's subtitle to "0KB" and asks the fragment's adapter to
 * redraw that one position.
 */
package com.tencent.gamebible.personalcenter;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.widget.RowListView;

/**
 * Reset the cache size row after the cache was cleared.
 */
class CleanCacheDoneRunnable implements Runnable {
    final CleanCacheTask task;

    CleanCacheDoneRunnable(CleanCacheTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // getActivity() yields no CommonControlActivity once the fragment is detached, and in that
        // case all UI work is skipped.
        if (task.parent.owner.getActivity() instanceof CommonControlActivity) {
            task.activity.dismissLoading();
            task.activity.showToastRes(R.string.hh);
            // Only a TextRow has a subtitle to reset; for other row types the loading and toast
            // still run, but the row is left as is.
            if (task.row instanceof RowListView.TextRow) {
                ((RowListView.TextRow) task.row).subtitle = "0KB";
                task.parent.owner.adapter.notifyItemChanged(task.position);
            }
        }
    }
}
