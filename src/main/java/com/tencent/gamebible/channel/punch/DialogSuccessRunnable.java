/*
 * Finishes a successful dialog punch on the main thread: plays the punch sound, notifies both
 * listeners, shows the streak toast, hides the keyboard and dismisses the dialog. Because
 * dismiss() also removes the dialog's publish listener, no further results reach the dialog after
 * a success.
 */
package com.tencent.gamebible.channel.punch;

import com.tencent.component.utils.InputMethodUtils;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.publish.business.PublishBean;

class DialogSuccessRunnable implements Runnable {
    final DialogPublishListener listener;
    final PublishBean bean;

    DialogSuccessRunnable(DialogPublishListener listener, PublishBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (listener.dialog.initWindow()) {
            return;
        }

        // The progress bar and input are reset here only when the response carries a topic;
        // dismiss() below hides the progress bar in any case.
        if (bean.topic != null) {
            listener.dialog.mProgressBar.setVisibility(View.INVISIBLE);
            listener.dialog.mEditTex.setText("");
        }
        InputMethodUtils.playSound(listener.dialog.getContext(), R.raw.punch_sound);
        if (listener.dialog.successListener != null) {
            listener.dialog.successListener.onPunchSuccess();
        }
        if (listener.dialog.resultListener != null) {
            listener.dialog.resultListener.onSuccess(bean.topic);
        }
        listener.dialog.showPunchToast(listener.dialog.getContext(), bean.punchCardRsp);
        InputMethodUtils.hideSoftInput(listener.dialog.getContext(), listener.dialog.getCurrentFocus());
        listener.dialog.mPunchBtn.setClickable(true);
        // Any exception thrown while dismissing is swallowed, so it cannot escape the posted
        // runnable.
        try {
            listener.dialog.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }
}
