/*
 * Row click handler that opens the about screen from the owning fragment's current activity, then
 * reports a custom event with category "self" and name "about" and null properties.
 */
package com.tencent.gamebible.personalcenter;

import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.widget.RowListView;

import unnamed.AccessReportManager;

/**
 * Click listener for "about" menu item.
 */
class AboutClickListener2 implements RowListView.RowClickListener {
    final PersonalCenterFragment owner;

    AboutClickListener2(PersonalCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRowEvent(RowListView.RowItem row, RecyclerView.ViewHolder vh, int index) {
        AboutActivity.start(owner.getActivity());
        AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "about", null);
    }
}
