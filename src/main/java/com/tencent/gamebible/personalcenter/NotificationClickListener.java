/*
 * Row click handler for the notifications entry: it opens MessageNoticeFragment inside
 * ViewControllerContainerActivity with null arguments, then reports a "notification_entry" custom
 * event.
 */
package com.tencent.gamebible.personalcenter;

import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.app.base.ViewControllerContainerActivity;
import com.tencent.gamebible.widget.RowListView;

import unnamed.AccessReportManager;

/**
 * Click listener for item that show message notification.
 */
class NotificationClickListener implements RowListView.RowClickListener {
    final PersonalCenterFragment owner;

    NotificationClickListener(PersonalCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRowEvent(RowListView.RowItem row, RecyclerView.ViewHolder vh, int index) {
        ViewControllerContainerActivity.start(owner.getActivity(), MessageNoticeFragment.class, null);
        AccessReportManager.getBeaconReporter().reportCustomEvent("self", "notification_entry");
    }
}
