/*
 * Shows a short toast with the given message in the viewer activity. As a Runnable it can be
 * posted to a handler.
 */
package com.tencent.gamebible.pictext;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final ViewImageActivity activity;
    final String message;

    ToastRunnable(ViewImageActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
