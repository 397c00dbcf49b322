/*
 * Opens the personal center for the tapped row and reports an icon event. The position is shifted
 * by the list's header count. A negative index means the header row, whose uid comes from the
 * controller's headerView; any other index reads its uid from the adapter.
 */
package com.tencent.gamebible.master;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import unnamed.AccessReportManager;

class TalentItemClickListener implements AdapterView.OnItemClickListener {
	final TalentListViewController controller;

	TalentItemClickListener(TalentListViewController _controller) {
        controller = _controller;
	}

	@Override
	public void onItemClick(AdapterView<?> aview, final View view, final int position, final long rowid) {
        long uid = 0;
        // The finally block reports in every case, including the header return and a thrown
        // exception. uid is still 0 if no assignment was reached.
        try {
            // Example: with one header, position 3 gives adapter index 2, and position 0 gives -1,
            // the header.
            int index = position - controller.listView.getInnerListView().getHeaderViewsCount();

            if (index < 0) {
                // start runs before uid is assigned, so if start throws, the report carries 0.
                PersonalCenterActivity.start(controller.getHostActivity(), controller.headerView.talentInfo.user_info.uid);
                uid = controller.headerView.talentInfo.user_info.uid;
                return;
            }
            uid = controller.adapter.getItem(index).user_info.uid;
            PersonalCenterActivity.start(
                    controller.getHostActivity(),
                    controller.adapter.getItem(index).user_info.uid);
        } finally {
            AccessReportManager.getBeaconReporter().reportPageEventProps(controller.getHostActivity(), "icon", AccessReportManager.PropertiesBuilder.create().addString("account_id", String.valueOf(uid)).build());
        }

	}
}
