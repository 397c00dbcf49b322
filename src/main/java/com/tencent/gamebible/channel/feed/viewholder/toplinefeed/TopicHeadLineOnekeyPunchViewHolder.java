/*
 * Headline row that adds punchView to the shared base content: it inflates its own layout and,
 * after the base class binds the shared views, hands the topic to punchView.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicOnekeyPunchView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicHeadLineOnekeyPunchViewHolder extends TopicHeadLineBaseViewHolder {

    @Bind(R.id.a03) TopicOnekeyPunchView punchView;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.h6);
    }

    @Override
    public void bindData(int position, Feed data) {
        // The base call runs first, so the shared views and divider are updated even when topic is
        // null.
        super.bindData(position, data);
        Topic topic = getTopic(data);
        if(topic != null) {
            punchView.setData(topic);
        }
    }
}
