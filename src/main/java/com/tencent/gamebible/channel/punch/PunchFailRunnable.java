/*
 * Handles a failed one-key punch on the main thread. While the activity is not finishing, it tells
 * resultListener, restores the progress bar and button so the user can retry, toasts the error and
 * ends the loading state. Both branches remove the helper's publish listener, so the helper gets
 * no further results until submitPunch adds it again.
 */
package com.tencent.gamebible.channel.punch;

import android.view.View;
import android.widget.Toast;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishManager;

class PunchFailRunnable implements Runnable {
    final PunchCardHelperListener listener;
    final PublishBean bean;

    PunchFailRunnable(PunchCardHelperListener listener, PublishBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (!listener.helper.activity.isFinishing()) {
            if (listener.helper.resultListener != null) {
                listener.helper.resultListener.onFailed();
            }
            if (listener.helper.progressBar != null) {
                listener.helper.progressBar.setVisibility(View.INVISIBLE);
            }
            if (listener.helper.button != null) {
                listener.helper.button.setClickable(true);
            }
            Toast.makeText(listener.helper.activity, bean.errorMsg, Toast.LENGTH_SHORT).show();
            PublishManager.getInstance().removeListener(listener.helper.publishListener);
            if (listener.helper.finishOnSuccess) {
                listener.helper.resetActivity();
            }
        } else {
            PublishManager.getInstance().removeListener(listener.helper.publishListener);
        }
    }
}
