/*
 * Applies mute events to the loaded topic. It copies isMuted into topicExtra.isForbidden only when
 * the event's topicId equals the topic's pindao id and its userId equals the topic author's id,
 * then redraws the header.
 */
package com.tencent.gamebible.channel.detail.modules;

import com.tencent.component.event.EventHandler;
import com.tencent.gamebible.channel.feed.TopicRequestManager;

import unnamed.ConditionalLog;

class MuteChangeListener implements EventHandler<TopicRequestManager.MuteEvent> {
    final ChannelDetailBaseContentController controller;

    MuteChangeListener(ChannelDetailBaseContentController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(com.tencent.gamebible.channel.feed.TopicRequestManager.MuteEvent muteEvent) {
        ConditionalLog.debug(ChannelDetailBaseContentController.TAG, "mute:" + muteEvent);
        // Each link in the chain is null-checked before it is read; events for another pindao or
        // another user leave the topic and header untouched.
        if (controller.topic != null
                && controller.topic.topicExtra != null
                && controller.topic.topicExtra.pindao != null
                && muteEvent.topicId == controller.topic.topicExtra.pindao.pindaoId
                && controller.topic.topicBase != null
                && controller.topic.topicBase.user != null
                && controller.topic.topicBase.user.getUserId() == muteEvent.userId) {
            controller.topic.topicExtra.isForbidden = muteEvent.isMuted;
            controller.headView.setData(controller.topic);
        }
    }
}
