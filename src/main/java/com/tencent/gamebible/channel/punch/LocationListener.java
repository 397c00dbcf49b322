package com.tencent.gamebible.channel.punch;

import com.tencent.component.utils.thread.ThreadPool;

import unnamed.LocationCallback;
import unnamed.LocationInfo;

/**
 * Updates the dialog's address on each fix. The latest fix before submit is the one sent.
 */
class LocationListener implements LocationCallback {
    final PunchCardDialog dialog;

    LocationListener(PunchCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLocation(LocationInfo info) {
        // A null fix keeps the previous address, which is initially the default.
        if (info != null) {
            dialog.address = info.first + "." + info.second;
        }

    }

    @Override
    public void onLocationEvent(String event, int id, String msg) {

    }

    @Override
    public void onLocationError(int error, String msg) {
        // Posted to the UI thread because the toast needs it.
        ThreadPool.runOnUiThread(new ShowErrorToastRunnable(this, msg));
    }
}
