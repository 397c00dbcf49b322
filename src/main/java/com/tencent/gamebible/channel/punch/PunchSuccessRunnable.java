/*
 * Handles a successful one-key punch on the main thread. It notifies the helper's listeners, plays
 * the punch sound and shows the streak toast built from the response. It then restores the
 * progress bar and button, removes the publish listener, and ends the loading state when
 * finishOnSuccess is set.
 */
package com.tencent.gamebible.channel.punch;

import com.tencent.component.utils.InputMethodUtils;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishManager;

class PunchSuccessRunnable implements Runnable {
    final PunchCardHelperListener listener;
    final PublishBean bean;

    PunchSuccessRunnable(PunchCardHelperListener listener, PublishBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        // While the activity is finishing only the listener is removed, so no callbacks, sound or
        // toast reach a closing screen.
        if (!listener.helper.activity.isFinishing()) {
            // successListener is called before resultListener. Each constructor shown sets only
            // one of them.
            if (listener.helper.successListener != null) {
                listener.helper.successListener.onPunchSuccess();
            }
            if (listener.helper.resultListener != null) {
                listener.helper.resultListener.onSuccess(bean.topic);
            }
            InputMethodUtils.playSound(listener.helper.activity, R.raw.punch_sound);
            listener.helper.showPunchToast(listener.helper.activity, bean.punchCardRsp);
            if (listener.helper.progressBar != null) {
                listener.helper.progressBar.setVisibility(View.INVISIBLE);
            }
            if (listener.helper.button != null) {
                listener.helper.button.setClickable(true);
            }
            // The listener is removed in both branches, so each later submitPunch must add it
            // again before another result is handled.
            PublishManager.getInstance().removeListener(listener.helper.publishListener);
            if (listener.helper.finishOnSuccess) {
                listener.helper.resetActivity();
            }
        } else {
            PublishManager.getInstance().removeListener(listener.helper.publishListener);
        }
    }
}
