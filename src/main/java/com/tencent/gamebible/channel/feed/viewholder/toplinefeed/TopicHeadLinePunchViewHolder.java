/*
 * Headline row that adds punchView; after the base class binds the shared views and divider, the
 * topic is handed to punchView when it is non-null.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicPunchView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicHeadLinePunchViewHolder extends TopicHeadLineBaseViewHolder {

    @Bind(R.id.a09) TopicPunchView punchView;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.hb);
    }

    @Override
    public void bindData(int position, Feed data) {
        // Runs first, so the shared views are refreshed even when topic is null.
        super.bindData(position, data);
        Topic topic = getTopic(data);
        if(topic != null) {
            punchView.setData(topic);
        }
    }
}
