/*
 * Shows a feed's time as a month-day date. onCreateView inflates the layout and finds the text
 * view that bindData later fills, so bindData needs onCreateView to have run first.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.global.bean.topic.Feed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * Function: 日期的ViewHolder
 * 
 */
public class TopicHeadLineDateViewHolder extends MultiTypeAdapter.ItemHolder<Feed> {
	final static String TAG = TopicHeadLineDateViewHolder.class.getSimpleName(); // 标签
	
	TextView dateView;

	@Override
	protected void onCreateView() {
		super.onCreateView();

		inflateView(R.layout.h2);
		dateView = (TextView) findView(R.id.zx);
	}

	@Override
	public void bindData(int pos, Feed feed) {

		// A feed without feedExtra leaves whatever text the date view already shows.
		if (feed.feedExtra != null) {
			long timestamp = feed.feedExtra.time;
			dateView.setText(formatDate(timestamp));
			
		}
	}

	/**
	 * Reads the timestamp as milliseconds since the epoch, as Date expects. It builds a new
	 * formatter on each call, using the default locale and time zone, and returns a two-digit
	 * month, a dash and a two-digit day.
	 */
	static String formatDate(long timestamp) {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");

		return format.format(new Date(timestamp));
	}
}
