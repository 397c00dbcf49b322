/*
 * Dialog button handler whose click is empty, so pressing the button has no effect beyond the
 * dialog's own handling.
 */
package com.tencent.gamebible.live;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final LiveRoomActivity activity;

    NoOpDialogClickListener(LiveRoomActivity liveRoomActivity) {
        activity = liveRoomActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
