/*
 * Row click handler for the logout entry: it starts LogoutActivity from the owning fragment's
 * activity, then reports a custom event with category "self" and name "exit" and null properties.
 */
package com.tencent.gamebible.personalcenter;

import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.login.LogoutActivity;
import com.tencent.gamebible.widget.RowListView;

import unnamed.AccessReportManager;

/**
 * Click listener for item of logout.
 */
class LogoutClickListener implements RowListView.RowClickListener {
    final PersonalCenterFragment owner;

    LogoutClickListener(PersonalCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRowEvent(RowListView.RowItem row, RecyclerView.ViewHolder vh, int index) {
        LogoutActivity.start(owner.getActivity());
        AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "exit", null);
    }
}
