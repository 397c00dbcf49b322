/*
 * Topic row whose layout adds a punch view. initLayout sets the layout after the base call.
 * bindData lets the base fill the shared views, then passes the same non-null topic to the punch
 * view.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicOnekeyPunchView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicOnekeyPunchViewHolder extends BaseTopicViewHolder {

    @Bind(R.id.vf)
    TopicOnekeyPunchView punchView;


    @Override
    protected void initLayout() {
        super.initLayout();
        setContentView(R.layout.fe);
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
