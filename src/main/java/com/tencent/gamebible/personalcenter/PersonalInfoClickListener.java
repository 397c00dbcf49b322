/*
 * Row click handler for the personal info entry: it starts UserInfoActivity from the owning
 * fragment's activity, then reports a "personal_info_entry" custom event under the "self"
 * category.
 */
package com.tencent.gamebible.personalcenter;

import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.personalcenter.userinfo.UserInfoActivity;
import com.tencent.gamebible.widget.RowListView;

import unnamed.AccessReportManager;

/**
 * Click listener for "personal info" item.
 */
class PersonalInfoClickListener implements RowListView.RowClickListener {
    final PersonalCenterFragment owner;

    PersonalInfoClickListener(PersonalCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRowEvent(RowListView.RowItem row, RecyclerView.ViewHolder vh, int index) {
        UserInfoActivity.start(owner.getActivity());
        AccessReportManager.getBeaconReporter().reportCustomEvent("self", "personal_info_entry");
    }
}
