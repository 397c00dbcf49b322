/*
 * Forwards one-key punch results to the helper, posting PunchSuccessRunnable or PunchFailRunnable
 * on the helper's main-looper handler so all view and listener work happens on the main thread.
 */
package com.tencent.gamebible.channel.punch;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class PunchCardHelperListener extends PublishListener.PublishListenerAdapter {
    final PunchCardHelper helper;

    PunchCardHelperListener(PunchCardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPublishSuccess(PublishBean bean) {
        helper.mainHandler.post(new PunchSuccessRunnable(this, bean));
    }

    @Override
    public void onPublishFailure(PublishBean bean) {
        helper.mainHandler.post(new PunchFailRunnable(this, bean));
    }
}
