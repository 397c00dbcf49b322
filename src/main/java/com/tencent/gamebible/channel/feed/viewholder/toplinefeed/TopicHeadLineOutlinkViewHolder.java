/*
 * Headline row whose extra content is externalLinkView: the base class fills the shared views and
 * divider, and the topic is then passed to externalLinkView when present.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicOutlinkView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicHeadLineOutlinkViewHolder extends TopicHeadLineBaseViewHolder {

    @Bind(R.id.a04) TopicOutlinkView externalLinkView;

    @Override
    protected void onCreateView() {
        // The inflated layout must hold every id the base binder requires plus externalLinkView's.
        inflateView(R.layout.h7);
    }

    @Override
    public void bindData(int position, Feed data) {
        super.bindData(position, data);
        Topic topic = getTopic(data);
        if(topic != null) {
            externalLinkView.setData(topic);
        }
    }
}
