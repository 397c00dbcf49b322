/*
 * Click handler for a right-column medal's wear button: logs the medal id and level, requests
 * wearing through the medal manager with a RightAdornCallback tied to this listener, then reports
 * the click event.
 */
package com.tencent.gamebible.medal;

import android.view.View;

import com.tencent.gamebible.jce.GameBible.TPlayerMedalInfo;

import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.MedalManager;

class RightAdornListener implements View.OnClickListener {
    final MedalListAdapter adapter;
    final TPlayerMedalInfo info;
    final Properties properties;    
    RightAdornListener(MedalListAdapter adapter,
                       TPlayerMedalInfo info,
                       Properties properties) {
        this.adapter = adapter;
        this.info = info;
        this.properties = properties;
    }

    @Override
    public void onClick(View v) {
        ConditionalLog.debug(MedalListController.TAG,
                             String.format("right id=%d,level=%d",info.id,info.level));
        // No Finishable is passed to the callback.
        MedalManager.getInstance().requestAdornMedal(info.id,
                                                     info.level,
                                                     new RightAdornCallback(this, null));
        // The report uses the properties built at bind time and goes out on every click,
        // separately from the request's outcome.
        AccessReportManager.getBeaconReporter().reportCustomEventProps("self", 
                                                       "medal_wear_button",
                                                       properties);
    }
}
