/*
 * Topic row whose layout adds a picture-and-text view. initLayout sets the layout after the base
 * call. bindData fills the shared views first, then hands the same non-null topic to that view.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicPictextView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicPictextViewHolder extends BaseTopicViewHolder {

    /**
     * Simple class name kept as a tag; not read in the code shown.
     */
    static final String TAG2 = TopicPictextViewHolder.class.getSimpleName();

    @Bind(R.id.vm)
    TopicPictextView topicPictextView;

    @Override
    protected void initLayout() {
        super.initLayout();
        setContentView(R.layout.fi);
    }

    @Override
    public void bindData(int position, Feed data) {
        super.bindData(position, data);
        Topic topic = getTopic(data);
        if (topic != null) {
            topicPictextView.setData(topic);
        }
    }
}
