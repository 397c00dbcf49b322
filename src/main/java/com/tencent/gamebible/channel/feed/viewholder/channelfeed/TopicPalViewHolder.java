/*
 * Feed row that inflates its layout and attaches a click listener to the pal view. On bind it
 * passes the topic to that view and sets user-level visibility from the display mode.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicPalView;
import com.tencent.gamebible.global.bean.topic.Feed;

import unnamed.ConditionalLog;

/**
 * 搭子类动态
 */
public class TopicPalViewHolder extends ChannelFeedItemHolder {
	
	/**
	 * Log tag used by the debug line in bindData.
	 */
	static final String TAG8 = TopicPalViewHolder.class.getSimpleName();
	@Bind(R.id.a05)
	TopicPalView topicPalView;

	@Override
	protected void onCreateView() {
		super.onCreateView();
		inflateView(R.layout.i7);
	}

	@Override
	protected void onViewCreated() {
		super.onViewCreated();

		topicPalView.setOnClickListener(new PalClickListener(this));
	}
	
	@Override
	public void bindData(int pos, Feed data) {
		// This bindData does not call super.bindData. It sets the inherited topic field itself
		// before any check, so even a skipped item replaces the previous topic.
		topic = data.topic;
		ConditionalLog.debug(TAG8,"bindData:"+data);
		// A null topic or topicBase returns early, and the pal view keeps the earlier data.
		if(topic == null || topic.topicBase == null){return;}

		topicPalView.setData(topic);		
		// user level is hidden in display mode 2
		if(this.displayMode == 2){
			topicPalView.setUserLevelVisible(false);
		}else{
			// Setting visibility in both branches means a level hidden in mode 2 reappears when
			// the same view is bound in another mode.
			topicPalView.setUserLevelVisible(true);
		}
	}

}
