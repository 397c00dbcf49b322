/*
 * Replaces the adapter's contents with the publish manager's current publishing beans; clearing
 * first makes finished or cancelled items disappear.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.publish.business.PublishBean;

import java.util.List;

class PublishListRefreshTask implements Runnable {
    final PictextPublishProgressViewController controller;

    PublishListRefreshTask(PictextPublishProgressViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        List<PublishBean> publishBeanList = controller.publishManager.getPublishingBeans();
        controller.adapter.clear();
        controller.adapter.addAll(publishBeanList);
    }
}
