/*
 * Click handler that opens the game file list screen for the profile being shown. It reaches both
 * the activity and the user id through the callback's host fragment.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import com.tencent.gamebible.personalcenter.nogamefile.PersonalConfigGameFileListActivity;

class GameFileListClickListener implements View.OnClickListener {
    final PersonalCenterCallback host;


    GameFileListClickListener(PersonalCenterCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        PersonalConfigGameFileListActivity.start(host.host.getActivity(), host.host.userId);
    }
}
