/*
 * Feed row that inflates its own layout after the base setup. On each bind it lets the base class
 * fill its shared parts, then passes the feed's topic to the TopicOnekeyPunchView.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicOnekeyPunchView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * 一键打卡
 */
public class TopicOnekeyPunchViewHolder extends ChannelFeedItemHolder {

	@Bind(R.id.a03)
	TopicOnekeyPunchView punchView;

	@Override
	protected void onCreateView() {
		super.onCreateView();
		inflateView(R.layout.i5);
	}

	@Override
	public void bindData(int pos, Feed data) {
		super.bindData(pos, data);

		Topic topic = getTopic(data);
		// When getTopic returns null, setData is skipped and the punch view keeps whatever it
		// showed last.
		if (topic != null) {
			punchView.setData(topic);
		}
	}

}
