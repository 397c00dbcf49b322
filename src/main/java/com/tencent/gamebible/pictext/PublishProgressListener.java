/*
 * Publish listener that handles each of its five overridden callbacks (start, progress, success,
 * failure and cancellation) the same way. Each one asks the progress view controller to reload its
 * progress, so the view refreshes on every state change without reading the task or the progress
 * value.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class PublishProgressListener extends PublishListener.PublishListenerAdapter {
    final PictextPublishProgressViewController controller;

    PublishProgressListener(PictextPublishProgressViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onPublishStart(PublishBean task) {
        controller.loadProgress();
    }

    @Override
    public void onPublishProgress(PublishBean task, float progress) {
        controller.loadProgress();
    }

    @Override
    public void onPublishSuccess(PublishBean task) {
        controller.loadProgress();
    }

    @Override
    public void onPublishFailure(PublishBean task) {
        controller.loadProgress();
    }

    @Override
    public void onPublishCancelled(PublishBean task) {
        controller.loadProgress();
    }
}
