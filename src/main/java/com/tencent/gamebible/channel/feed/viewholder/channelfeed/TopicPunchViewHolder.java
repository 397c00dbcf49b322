/*
 * Feed row that inflates its layout after the base setup. After the base bindData, it passes the
 * topic from getTopic to the TopicPunchView.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicPunchView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * 打卡类动态
 */
public class TopicPunchViewHolder extends ChannelFeedItemHolder {

	@Bind(R.id.a09)
	TopicPunchView punchView;

	@Override
	protected void onCreateView() {
		super.onCreateView();
		inflateView(R.layout.ib);
	}

	@Override
	public void bindData(int pos, Feed data) {
		super.bindData(pos, data);
		
		Topic topic = getTopic(data);
		// With a null topic the punch view is not updated and keeps what it last showed.
		if (topic != null) {
			punchView.setData(topic);
		}
	}
	
}
