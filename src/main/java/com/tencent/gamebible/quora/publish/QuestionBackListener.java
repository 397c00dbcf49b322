/*
 * Action-bar left-button handler for QuestionActivity. It calls onBackPressed, so the same
 * two-step back logic applies to taps.
 */
package com.tencent.gamebible.quora.publish;

import android.view.View;

import com.tencent.gamebible.app.base.ActionBar;

class QuestionBackListener implements ActionBar.OnLeftButtonClickListener {
    final QuestionActivity activity;

    QuestionBackListener(QuestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLeftButtonClick(ActionBar bar, View view) {
        activity.onBackPressed();
    }
}
