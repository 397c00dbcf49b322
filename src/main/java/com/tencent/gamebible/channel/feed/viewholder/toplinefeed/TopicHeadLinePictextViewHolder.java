/*
 * Headline row whose extra content is topicPictextView; after the base class binds the shared
 * views and divider, the topic is passed on when it is non-null.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicPictextView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicHeadLinePictextViewHolder extends TopicHeadLineBaseViewHolder {

    static final String pictextTag = TopicHeadLinePictextViewHolder.class.getSimpleName();

    @Bind(R.id.a08) TopicPictextView topicPictextView;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The layout must contain the base binder's ids plus topicPictextView's.
        inflateView(R.layout.ha);
    }

    @Override
    public void bindData(int position, Feed data) {
        super.bindData(position, data);
        Topic topic = getTopic(data);
        if(topic != null) {
            topicPictextView.setData(topic);
        }
    }
}
