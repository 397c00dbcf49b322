/*
 * Receives publish results for the dialog and posts each one, with its bean, as a runnable on the
 * dialog's main-looper handler, so the view updates run on the main thread whatever thread
 * delivers the result.
 */
package com.tencent.gamebible.channel.punch;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class DialogPublishListener extends PublishListener.PublishListenerAdapter {
    final PunchCardDialog dialog;

    DialogPublishListener(PunchCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPublishSuccess(PublishBean bean) {
        dialog.mainHandler.post(new DialogSuccessRunnable(this, bean));
    }

    @Override
    public void onPublishFailure(PublishBean bean) {
        dialog.mainHandler.post(new DialogFailRunnable(this, bean));
    }
}
