/*
 * Listens to publish progress for the header controller. A successful publish sets its tipsShown
 * flag and then calls getHost, while a publish start only defers to the adapter's default.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class PublishResultListener extends PublishListener.PublishListenerAdapter {
    final ChannelHeaderViewController headerController;

    PublishResultListener(ChannelHeaderViewController controller) {
        headerController = controller;
    }

    @Override
    public void onPublishStart(PublishBean bean) {
        super.onPublishStart(bean);
    }

    @Override
    public void onPublishSuccess(PublishBean bean) {
        headerController.tipsShown = true;
        headerController.getHost();
    }
}
