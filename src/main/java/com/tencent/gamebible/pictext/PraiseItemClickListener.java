/*
 * Opens the personal center of the praiser in the clicked row, taking praiserId from the
 * controller's adapter at the clicked position and launching from the controller's host activity.
 */
package com.tencent.gamebible.pictext;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class PraiseItemClickListener implements AdapterView.OnItemClickListener {
    final PraiseUserListAdapterViewController controller;

    PraiseItemClickListener(PraiseUserListAdapterViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PersonalCenterActivity.start(controller.getHostActivity(), controller.adapter.getItem(position).praiserId);
    }
}
