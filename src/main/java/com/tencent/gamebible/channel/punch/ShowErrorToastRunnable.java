/*
 * Shows a location-failure message as a short toast on the dialog's context. LocationListener
 * posts it through ThreadPool.runOnUiThread.
 */
package com.tencent.gamebible.channel.punch;

import android.widget.Toast;

class ShowErrorToastRunnable implements Runnable {
    final LocationListener listener;
    final String msg;

    ShowErrorToastRunnable(LocationListener listener, String msg) {
        this.listener = listener;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(listener.dialog.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
