/*
 * Shows a notice for an upcoming live session: the host's avatar, verification level and a
 * two-line text of nickname and session name. show fades the view in over 200 ms and schedules a
 * fade-out 15 seconds later through a main-looper handler; passing null fades it out at once. Any
 * message that reaches handleMessage starts the fade-out.
 */
package com.tencent.gamebible.live;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.live.agenda.AgendaItem;

public class ComingLiveNoticeView extends LinearLayout implements Handler.Callback {

	private TextView noticeText;
	private AvatarImageView avatarView;

	private Handler handler;

	public ComingLiveNoticeView(Context context) {
		super(context);
		initView();
	}

	public ComingLiveNoticeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public ComingLiveNoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		handler = new Handler(Looper.getMainLooper(), this);
		LayoutInflater.from(getContext()).inflate(R.layout.io, this, true);
		avatarView = (AvatarImageView) findViewById(R.id.a2f);
		noticeText = (TextView) findViewById(R.id.a31);

	}

	/**
	 * Drops the child views and every pending hide message. The handler is null afterwards, so
	 * show must not be called again.
	 */
	public void release() {
		avatarView = null;
		noticeText = null;
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

	public void show(AgendaItem agenda) {
		if (agenda != null) {
			bindAgenda(agenda);
			// Only alpha is animated, so the view's visibility is left unchanged when it shows or
			// hides.
			ObjectAnimator anim = ObjectAnimator.ofFloat(this, View.ALPHA, 0F, 1F).setDuration(200);
			anim.start();
			handler.sendEmptyMessageDelayed(0, 15000);
		} else {
			hideNotice();
		}
	}

	private void hideNotice() {
		ObjectAnimator anim = ObjectAnimator.ofFloat(this, View.ALPHA, 1F, 0F).setDuration(200);
		anim.start();
	}

	private void bindAgenda(AgendaItem agenda) {
		if (agenda != null) {
			// agenda.userInfo is read without a check, so it must be set.
			avatarView.loadAvatar(agenda.userInfo.userIcon);
			avatarView.setVipIconLevel(agenda.userInfo.authenType, 6);
			// Nickname on the first line, session name on the second.
			String tips = String.format("%1$s\n%2$s", agenda.userInfo.nickName, agenda.name);
			noticeText.setText(tips);
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		hideNotice();
		return false;
	}
}
