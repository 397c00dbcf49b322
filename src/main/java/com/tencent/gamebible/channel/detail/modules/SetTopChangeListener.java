/*
 * Applies top-state change events by writing the event's isTop into the loaded topic's topicExtra
 * and redrawing the header view with that topic.
 */
package com.tencent.gamebible.channel.detail.modules;

import com.tencent.component.event.EventHandler;
import com.tencent.gamebible.channel.feed.TopicRequestManager;

import unnamed.ConditionalLog;

class SetTopChangeListener implements EventHandler<TopicRequestManager.TopStateChangeEvent> {
    final ChannelDetailBaseContentController controller;

    SetTopChangeListener(ChannelDetailBaseContentController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(com.tencent.gamebible.channel.feed.TopicRequestManager.TopStateChangeEvent topStateChangeEvent) {
        ConditionalLog.debug(ChannelDetailBaseContentController.TAG, "onSetTopChange:" + topStateChangeEvent);
        // Each event is applied without checking which topic it concerns; only a missing topic or
        // topicExtra causes it to be skipped.
        if (controller.topic != null && controller.topic.topicExtra != null) {
            controller.topic.topicExtra.isTop = topStateChangeEvent.isTop;
            controller.headView.setData(controller.topic);
        }
    }
}
