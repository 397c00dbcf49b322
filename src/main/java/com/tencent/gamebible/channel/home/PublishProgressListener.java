/*
 * Keeps the publish progress list in step with PublishManager. Start, progress, success, failure
 * and cancellation each make the controller refresh as a whole, so no event touches a single row
 * directly.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class PublishProgressListener extends PublishListener.PublishListenerAdapter {
    final PublishProgressViewController controller;

    PublishProgressListener(PublishProgressViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onPublishStart(PublishBean publishBean) {
        controller.refreshProgress();
    }

    /**
     * The fraction v is not passed on; what the rows show comes from the controller's refresh.
     */
    @Override
    public void onPublishProgress(PublishBean publishBean, float v) {
        controller.refreshProgress();
    }

    @Override
    public void onPublishSuccess(PublishBean publishBean) {
        controller.refreshProgress();
    }

    @Override
    public void onPublishFailure(PublishBean publishBean) {
        controller.refreshProgress();
    }

    @Override
    public void onPublishCancelled(PublishBean publishBean) {
        controller.refreshProgress();
    }
}
