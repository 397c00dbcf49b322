/*
 * Topic row with an external link view. initLayout sets the layout without calling
 * super.initLayout. bindData fills the shared views first, then passes the same non-null topic to
 * the link view.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicOutlinkView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopictOutlinkViewHolder extends BaseTopicViewHolder {

    @Bind(R.id.vg)
    TopicOutlinkView externalLinkView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.ff);
    }

    @Override
    public void bindData(int position, Feed data) {
        super.bindData(position, data);
        Topic topic = getTopic(data);
        if (topic != null) {
            externalLinkView.setData(topic);
        }
    }

}
