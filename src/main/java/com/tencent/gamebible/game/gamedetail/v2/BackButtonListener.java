/*
 * Sends the action bar's left button through the activity's back handling.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import android.view.View;

import com.tencent.gamebible.app.base.ActionBar;

class BackButtonListener implements ActionBar.OnLeftButtonClickListener {
    final GameDetailV2Activity activity;

    BackButtonListener(GameDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(ActionBar actionBar, View view) {
        // Goes through onBackPressed so that full-screen video is exited first instead of the page
        // closing.
        activity.onBackPressed();
    }
}
