/*
 * Shows a message through the activity's shared Toast, but only while the activity is resumed and
 * the text is non-empty; otherwise running it does nothing.
 */
package com.tencent.gamebible.app.base;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * A Runnable that shows a Toast.
 *
 */
class ToastRunnable implements Runnable {

    final CommonControlActivity activity;

    final CharSequence text;

    final int duration;

    ToastRunnable(CommonControlActivity t, CharSequence text, int duration) {
        activity = t;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (activity.isResumed() && !TextUtils.isEmpty(text)) {
            // The Toast is created on first use and reused after that. Text and duration are set
            // again on every run.
            if (activity.toast == null) {
                activity.toast = Toast.makeText(activity, "", duration);
            }
            activity.toast.setText(text);
            activity.toast.setDuration(duration);
            activity.toast.show();
        }
    }

}
