/*
 * Action-bar left-button handler for AnswerActivity; it simply routes the tap to the activity's
 * onBackPressed.
 */
package com.tencent.gamebible.quora.publish;

import android.view.View;

import com.tencent.gamebible.app.base.ActionBar;

class AnswerBackListener implements ActionBar.OnLeftButtonClickListener {
    final AnswerActivity activity;

    AnswerBackListener(AnswerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLeftButtonClick(ActionBar bar, View view) {
        activity.onBackPressed();
    }
}
