/*
 * Row view for one recommended channel in the guide. It inflates its own layout, and setData or
 * bindInfo copy a channel record's icon, name, user count and topic count into it. A selection
 * image shows one of two drawables, depending on the record's isChoose flag.
 */
package com.tencent.gamebible.game.guidepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendPindaoInfoV271;

public class RecommendChannelView extends RelativeLayout {
	
	private ChannelIconImageView icon;
	private TextView title;
	private TextView userNumText;
	private TextView topicNumText;
	private ImageView chooseImage;

	public RecommendChannelView(Context context) {
		super(context);
		initViews();
	}
	
	public RecommendChannelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public RecommendChannelView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {

		// Inflated with attachToRoot true, so the layout's views become children of this
		// RelativeLayout and the findViewById calls below find them. Every constructor runs this.
		LayoutInflater.from(getContext()).inflate(R.layout.ml, this, true);
		icon = (ChannelIconImageView) findViewById(R.id.mx);
		chooseImage = (ImageView) findViewById(R.id.abg);
		title = (TextView) findViewById(R.id.fo);
		userNumText = (TextView) findViewById(R.id.abh);
		topicNumText = (TextView) findViewById(R.id.abi);
	}

	public void setData(TGuideRecommendPindaoInfoV271 data) {
		// A null record leaves the row showing its previous content.
		if (null != data) {
			icon.setAsyncImageUrl(data.pindaoIcon);
			// Unlike bindInfo, this also gives the icon the channel's content type.
			icon.setChannelType(data.contentType); 
			title.setText(data.pindaoName);
			userNumText.setText(data.userNumTips);
			topicNumText.setText(data.topicNumTips);
			if (data.isChoose) {
				chooseImage.setImageResource(R.drawable.kf);
			} else {
				chooseImage.setImageResource(R.drawable.mj);
			}
			// The record is stored as the image's tag, so a listener set through
			// setChooseClickListener can find the channel it belongs to.
			chooseImage.setTag(data);
		}
	}
	
	/**
	 * Fills the same fields as setData except the icon's content type; the selection image follows
	 * data.isChoose.
	 */
	public void bindInfo(TGuideRecommendPindaoInfoV271 data , boolean isChoose) {
		if (data != null) {
			icon.setAsyncImageUrl(data.pindaoIcon);
			title.setText(data.pindaoName);
			userNumText.setText(data.userNumTips);
			topicNumText.setText(data.topicNumTips);
			if (data.isChoose) {
				chooseImage.setImageResource(R.drawable.kf);
			} else {
				chooseImage.setImageResource(R.drawable.mj);
			}
			chooseImage.setTag(data);
		}
	}

	public void setChooseClickListener(android.view.View.OnClickListener listener){
		// Only the selection image gets the listener; clicks elsewhere in the row are not routed
		// to it.
		chooseImage.setOnClickListener(listener);
	}
}
