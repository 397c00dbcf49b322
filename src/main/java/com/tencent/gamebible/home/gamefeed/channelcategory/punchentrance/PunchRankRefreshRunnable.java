/*
 * Delayed task from PunchRankCallback. It rebinds the current page's view holder so the new rank
 * is drawn.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.support.v7.widget.RecyclerView;

class PunchRankRefreshRunnable
        implements Runnable {
    final PunchRankCallback task;

    PunchRankRefreshRunnable(PunchRankCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The activity may have finished, or lost its pager or adapter, during the delay; in that
        // case the task does nothing.
        if ((this.task.activity.isFinishing()) || (this.task.activity.mViewPager == null) || (this.task.activity.adapter == null)) {
            return;
        }
        RecyclerView.ViewHolder holder = this.task.activity.mViewPager.findViewHolderForAdapterPosition(this.task.activity.currentPage);
        this.task.activity.adapter.onBindViewHolder(holder, this.task.activity.currentPage);
    }
}
