/*
 * Topic filter that HeadlineFeedController installs on the feed adapter: when a topic has channel
 * data in its extras, it opens ChannelHomeActivity for that channel and topic. It returns true for
 * every topic, including null topics and those that open nothing.
 */
package com.tencent.gamebible.home.headline;

import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.FeedAdapter;

class TopicClickHandler implements FeedAdapter.TopicFilter {

    final HeadlineFeedController controller;

    TopicClickHandler(HeadlineFeedController controller) {
        this.controller = controller;
    }

    @Override
    public boolean accept(Topic topic) {
        // Each step of the chain is checked, so a topic without extras or channel data is accepted
        // without navigating.
        if (topic != null && topic.topicExtra != null && topic.topicExtra.pindao != null) {
            ChannelHomeActivity.startChannelWithTopic(controller.getActivity(),
                    topic.topicExtra.pindao.pindaoId, topic);
        }

        return true;
    }
}
