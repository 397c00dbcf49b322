/*
 * Handles the discover button in the empty-list view: it asks the home screen to switch tab, logs
 * a click event, then closes the channel activity.
 */
package com.tencent.gamebible.personalcenter.channel.mychannel;

import android.view.View;

import com.tencent.component.event.EventCenter;

import unnamed.AccessReportManager;
import com.tencent.gamebible.login.LoginManager;

class DiscoverChannelClickListener implements View.OnClickListener {
    final PersonalCenterChannelActivity activity;
    
    DiscoverChannelClickListener(PersonalCenterChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventCenter.getInstance().post("change_home_tab", 1);
        // The page name is "self" or "other" depending on whose channels are shown, and the user
        // id is joined to an empty string so it can be stored as a string property.
        AccessReportManager.getBeaconReporter().reportCustomEventProps(activity.getPageName(), "discover_channel_button_click", 
                AccessReportManager.PropertiesBuilder.create()
                .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                .build());
        activity.finish();
    }
}
