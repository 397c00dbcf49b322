/*
 * Confirm-button handler for the exit dialog. It closes the dialog and then finishes the host
 * activity, which leads to the activity's onStop camera release and onDestroy teardown.
 */
package com.tencent.gamebible.live.host;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final MyCameraLiveActivity activity;

    FinishActivityListener(MyCameraLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
