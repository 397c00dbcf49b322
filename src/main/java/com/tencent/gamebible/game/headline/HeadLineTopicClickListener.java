/*
 * Topic filter for the headline adapter; it opens the topic inside its channel's home screen.
 */
package com.tencent.gamebible.game.headline;

import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.FeedAdapter;

class HeadLineTopicClickListener implements FeedAdapter.TopicFilter {

    final GameHeadLineListController owner;

    HeadLineTopicClickListener(GameHeadLineListController owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(Topic topic) {

        boolean result = false;
        if (topic != null) {
            //点击topic进入所在pindao
            long pindaoId = (topic.topicExtra != null
                    && topic.topicExtra.pindao != null) ? topic.topicExtra.pindao.pindaoId : 0;
            ChannelHomeActivity.startChannelWithTopic(owner.getActivity(), pindaoId, topic);
            result = true;
        }

        return result;
    }
}
