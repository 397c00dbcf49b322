/*
 * Handles a failed dialog punch on the main thread: tells resultListener, hides the progress bar,
 * makes the punch button clickable again so the user can retry, and toasts the bean's error
 * message. The dialog stays open and keeps the typed text.
 */
package com.tencent.gamebible.channel.punch;

import android.view.View;
import android.widget.Toast;

import com.tencent.gamebible.publish.business.PublishBean;

class DialogFailRunnable implements Runnable {
    final DialogPublishListener listener;
    final PublishBean bean;

    DialogFailRunnable(DialogPublishListener listener, PublishBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (listener.dialog.initWindow()) {
            return;
        }
        if (listener.dialog.resultListener != null) {
            listener.dialog.resultListener.onFailed();
        }
        listener.dialog.mProgressBar.setVisibility(View.INVISIBLE);
        listener.dialog.mPunchBtn.setClickable(true);
        Toast.makeText(listener.dialog.getContext(), bean.errorMsg, Toast.LENGTH_SHORT).show();
    }
}
