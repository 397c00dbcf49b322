/*
 * Handles the action bar's left button by hiding the footer panel first, then scheduling the
 * activity's back press 100 ms later through a BackPressTask.
 */
package com.tencent.gamebible.chat.chatting;

import android.view.View;

import com.tencent.gamebible.app.base.ActionBar;

class ActionBarBackListener implements ActionBar.OnLeftButtonClickListener {
    final ChattingActivity activity;

    ActionBarBackListener(ChattingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(ActionBar actionBar, View view) {
        this.activity.footerPanel.hidePanel();
        this.activity.postDelayed(new BackPressTask(this), 100L);
    }
}
