/*
 * Closes the Q&A home activity when the action bar's left button is pressed; both click arguments
 * are ignored.
 */
package com.tencent.gamebible.quora.home;

import android.view.View;

import com.tencent.gamebible.app.base.ActionBar;

class BackClickListener implements ActionBar.OnLeftButtonClickListener {
    final QAHomeActivity activity;

    BackClickListener(QAHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(ActionBar v, View el) {
        activity.finish();
    }
}
