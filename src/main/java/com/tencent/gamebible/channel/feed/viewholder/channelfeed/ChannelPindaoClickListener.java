/*
 * Click handler for a feed item's channel name. It opens the home screen of the captured channel,
 * then reports a channel_feed_source_channel event with the source channel id, the current user id
 * and the feed id.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicPindao;
import com.tencent.gamebible.login.LoginManager;

/**
 * 频道名点击监听
 */
final class ChannelPindaoClickListener implements View.OnClickListener {
    final TextView titleView;
    final TopicPindao pindao;
    final Topic topic;

    ChannelPindaoClickListener(TextView view, TopicPindao topicPindao, Topic topic) {
        this.titleView = view;
        this.pindao = topicPindao;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        // The channel opens first. The report below reads topic.topicExtra.pindao and
        // topic.topicBase without null checks, so the topic must carry both.
        ChannelHomeActivity.startChannel(titleView.getContext(),
                pindao.pindaoId);

        FeedReporter.reportContextEvent(titleView.getContext(), "channel_feed_source_channel",
                new FeedReporter.ReportParams()
                        .addParam("source_channel_id", String.valueOf(topic.topicExtra.pindao.pindaoId))
                        .addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                        .addParam("feed_id", String.valueOf(topic.topicBase.topicId))
                        .getParams());
    }
}
