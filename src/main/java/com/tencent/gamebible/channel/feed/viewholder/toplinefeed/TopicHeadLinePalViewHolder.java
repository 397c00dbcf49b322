/*
 * Feed row that delegates all display to topicPalView, which also receives the click listener
 * built from this holder. bindData stores the topic on every call and forwards it only when
 * topicBase is present; otherwise the view keeps its previous content.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.channel.feeds.views.TopicPalView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.ConditionalLog;

public class TopicHeadLinePalViewHolder extends MultiTypeAdapter.ItemHolder<Feed> {

    static final String tag = TopicHeadLinePalViewHolder.class.getSimpleName();

    @Bind(R.id.a05) TopicPalView topicPalView;

    Topic topic;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.h8);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        topicPalView.setOnClickListener(new TopicHeadLinePalClickListener(this));
    }

    @Override
    public void bindData(int position, Feed data) {
        // Reassigned even when null, so the field matches the latest bound row.
        topic = data.topic;
        ConditionalLog.debug(tag, "bindData:" + data);
        if(topic != null) {
            if(topic.topicBase != null) {
                topicPalView.setData(topic);
            }
        }
    }
}
