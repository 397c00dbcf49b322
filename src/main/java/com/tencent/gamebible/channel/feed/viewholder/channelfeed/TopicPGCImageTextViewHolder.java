/*
 * Image-and-text PGC row. After the base setup it inflates its layout and makes the whole row
 * clickable. On bind it copies the outlink's title, description and source, plus the relative
 * publish time, into the text views, and shows or hides the icon. The base view-count step runs
 * first and updateTitleColors runs last, after all text is set.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicOutlink;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import unnamed.TimeFormatUtils;

/**
 * PGC图文
 */
public class TopicPGCImageTextViewHolder extends TopicPGCBaseViewHolder {

	@Bind(R.id.sg)
	TextView tvTitle;
	@Bind(R.id.a06)
	TextView tvDesc;
	@Bind(R.id.a07)
	GameBibleAsyncImageView ivIcon;

	@Override
	protected void onCreateView() {
		super.onCreateView();
		inflateView(R.layout.i9);
	}

	@Override
	protected void onViewCreated() {
		super.onViewCreated();
		// The listener is given the holder rather than a topic, so the one listener created here
		// serves every later bind.
		rootView.setOnClickListener(new PgcImageTextClickListener(this));

		// A fully transparent foreground draws nothing over the loaded image.
		ivIcon.setForeground(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void bindData(int pos, Feed data) {
		super.bindData(pos, data);
		
		Topic topic = data.topic;
		// Stored before the null checks, so a null topic, or one without an outlink, still
		// replaces the previous item's value.
		this.topic = topic;
		// If topic, topicBase or outlink is null, none of the views below change, and they keep
		// the previous item's content.
		if (topic != null && topic.topicBase != null && topic.topicBase.outlink != null) {
			TopicOutlink data0 = topic.topicBase.outlink;
			
			tvTitle.setText(data0.title);
			tvDesc.setText(data0.desc);
			// tvFrom belongs to the base holder. The time line after it multiplies seconds by
			// 1000L, so 90 becomes 90,000 ms, computed in long arithmetic.
			tvFrom.setText(data0.source);
			
			// createTime is in seconds
			tvTime.setText(TimeFormatUtils.formatTimeAgo(topic.topicBase.publishTime * 1000L));
			
			Picture pic = data0.picture;
			// The icon is shown only when a picture exists with a non-empty path. Otherwise it is
			// GONE and takes no space in the row.
			if (pic != null && !TextUtils.isEmpty(pic.path)) {
				// Visibility is set only when it differs, avoiding a redundant setVisibility call
				// on each bind.
				if (ivIcon.getVisibility() != View.VISIBLE) {
					ivIcon.setVisibility(View.VISIBLE);
				}
				ivIcon.loadImage(pic.path);
			} else {
				if (ivIcon.getVisibility() != View.GONE) {
					ivIcon.setVisibility(View.GONE);
				}
			}
			
			// Called after the title and other text have been set.
			updateTitleColors();
		}
	}
	
}
