package com.tencent.gamebible.channel.punch;

import com.tencent.component.utils.thread.ThreadPool;

import unnamed.LocationInfo;

/**
 * Updates the dialog's address on each fix. The latest fix before submit is the one sent.
 */
class LocationListener implements unnamed.LocationListener {
    final PunchCardDialog dialog;

    LocationListener(PunchCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLocationSuccess(LocationInfo info) {
        // A null fix, or one without place names, keeps the previous address, which is initially
        // the default.
        if (info != null && info.first != null) {
            dialog.address = info.first + "." + info.second;
        }

    }

    @Override
    public void onStatusChanged(String event, int id, String msg) {

    }

    @Override
    public void onLocationFailed(int error, String msg) {
        // Posted to the UI thread because the toast needs it.
        ThreadPool.runOnUiThread(new ShowErrorToastRunnable(this, msg));
    }
}
