/*
 * Opens the game file configuration screen, always for the logged-in user's id from LoginManager,
 * whatever profile the GameFileListActivity is showing.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.nogamefile.PersonalConfigGameFileListActivity;

class ConfigClickListener implements View.OnClickListener {
    final GameFileListActivity activity;

    ConfigClickListener(GameFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PersonalConfigGameFileListActivity.start(activity, LoginManager.getInstance().getCurrentUserId());
    }
}
