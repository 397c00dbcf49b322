/*
 * Opens PersonalCenterChannelActivity for the controller's user when the header is tapped. It
 * reports a my_channel_click event labelled "self" when that user is the logged-in one and "other"
 * otherwise.
 */
package com.tencent.gamebible.personalcenter.channel.otherchannel;

import android.view.View;

import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalCenterChannelActivity;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;

class HeaderClickListener implements View.OnClickListener {

    final OtherChannelController controller;

    HeaderClickListener(OtherChannelController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        PersonalCenterChannelActivity.start(controller.getActivity(), controller.userId);
        // Compares the two long user ids by value.
        if (controller.userId == LoginManager.getInstance().getCurrentUserId()) {
            AccessReportManager.getBeaconReporter().reportCustomEvent("self", "my_channel_click");
        } else {
            AccessReportManager.getBeaconReporter().reportCustomEvent("other", "my_channel_click");
        }
    }
}
