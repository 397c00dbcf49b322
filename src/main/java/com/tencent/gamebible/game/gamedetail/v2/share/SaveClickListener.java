/*
 * Title-bar save handler that asks the activity's shareView to save the capture; shareView is
 * assigned in collectListeners before the button exists.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final ShareGameCaptureActivity activity;

    SaveClickListener(ShareGameCaptureActivity shareGameCaptureActivity) {
        activity = shareGameCaptureActivity;
    }

    @Override
    public void onClick(View v) {
        activity.shareView.saveCapture();
    }
}
