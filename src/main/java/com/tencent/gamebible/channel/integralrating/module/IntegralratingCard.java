/*
 * Feed card that opens the channel ranking screen when tapped. createView inflates the card layout
 * against parentView without attaching it, keeps the content container and makes the card the
 * root's click listener. onClick starts ChannelIntegralRankActivity with the stored channel id and
 * join status.
 */
package com.tencent.gamebible.channel.integralrating.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.integralrating.ChannelIntegralRankActivity;
import com.tencent.gamebible.flow.FlowCard;

/**
 * 社区卡片
 */
public class IntegralratingCard extends FlowCard implements View.OnClickListener {

	private static final int[] itemIds = new int[] {
			R.id.mj, R.id.mk, R.id.ml, R.id.mm, R.id.mn };
	
	private LinearLayout contentLayout;//总布局
	private ViewGroup parentView;//父布局
	private long channelId;//频道对象id
	private int joinStatus;//身份标示

	@Override
	protected int getLayoutId() {
		return R.layout.bw;
	}

	@Override
	protected void createView() {
		if (parentView != null) {
			rootView = LayoutInflater.from(context).inflate(
					R.layout.bw, parentView, false);
			contentLayout = (LinearLayout) rootView.findViewById(R.id.ms);//总布局

			rootView.setOnClickListener(this);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		// Unregisters from EventCenter when the card is garbage collected, so its event
		// subscription does not outlive it.
		EventCenter.getInstance().unregister(this);
		super.finalize();
	}

	@Override
	public void onClick(View v) {
		// Only clicks on the root view itself start the activity.
		if (v == rootView) {
			ChannelIntegralRankActivity.start(context, channelId, joinStatus);//跳转到积分排行页
		}
	}

	protected IntegralratingCard() {
		super(null);
	}
}
