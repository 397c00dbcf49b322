/*
 * Handles the clean cache row: it shows the activity's loading indicator and hands the clearing to
 * a ThreadPool task. The task also gets the row and its index so it can update that row later.
 * Then a custom event is reported.
 */
package com.tencent.gamebible.personalcenter;

import android.support.v7.widget.RecyclerView;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.widget.RowListView;

import unnamed.AccessReportManager;

/**
 * Click listener for "clean cache" item click event.
 */
class CleanCacheClickListener implements RowListView.RowClickListener {
    final PersonalCenterFragment owner;

    CleanCacheClickListener(PersonalCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRowEvent(RowListView.RowItem row, RecyclerView.ViewHolder vh, int index) {
        // Assumes the hosting activity is a CommonControlActivity; any other activity type throws
        // ClassCastException before the loading indicator is shown.
        CommonControlActivity activity = (CommonControlActivity) owner.getActivity();
        activity.showLoading();
        ThreadPool.execute(new CleanCacheTask(this, activity, row, index));
        AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "clean_cache", null);
    }
}
