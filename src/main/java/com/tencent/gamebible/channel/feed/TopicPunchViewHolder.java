/*
 * Topic row with a punch view. initLayout sets the layout after the base call. bindData fills the
 * shared views through super, then passes the non-null topic to the punch view.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicPunchView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicPunchViewHolder extends BaseTopicViewHolder {

    @Bind(R.id.vn)
    TopicPunchView punchView;


    @Override
    protected void initLayout() {
        super.initLayout();
        setContentView(R.layout.fj);
    }

    @Override
    public void bindData(int position, Feed data) {
        super.bindData(position, data);
        Topic topic = getTopic(data);
        if (topic != null) {
            punchView.setData(topic);
        }
    }
}
