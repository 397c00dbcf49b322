/*
 * Publish listener that refreshes the PK page after a post whose subject matches one of the
 * current topic tasks.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class PublishCallback extends PublishListener.PublishListenerAdapter {
    final ChannelPKViewController controller;

    PublishCallback(ChannelPKViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onPublishSuccess(PublishBean bean) {
        super.onPublishSuccess(bean);
        if (controller.pkDetailInfo != null && controller.pkDetailInfo.taskList != null && bean != null) {
            for (PKTaskInfo task : controller.pkDetailInfo.taskList) {
                // The subject must equal the tag in 【】 brackets, which is the title PKTaskView
                // builds for type 2 tasks. One match refreshes once and stops the loop.
                if (task.taskType == 2 && String.format("【%1$s】", task.tag).equals(bean.subject)) {
                    controller.refresh();
                    break;
                }
            }
        }
    }
}
