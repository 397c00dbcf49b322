/*
 * Shows one channel's icon, name and subtract text as a splash overlay for a limited time. Every
 * constructor binds the layout through initView. setSplashChannleInfo then fills the views, queues
 * a delayed autoCloseWhat message on a main-looper handler and starts the progress animation over
 * the same lasttime span. Enter and close clicks remove that pending message and pass control to
 * the hosting SplashActivity. Both clicks do nothing when the view's context is of any other kind.
 */
package com.tencent.gamebible.channel.pk.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.home.SplashActivity;
import com.tencent.gamebible.sticker.decals.down.CircleProgressBar;

import unnamed.ViewBinder2;

public class SplashPKView extends FrameLayout {
	
	/**
	 * Built on the main looper, so the delayed close message is handled on the UI thread whichever
	 * thread creates the view.
	 */
	private Handler handler = new SplashPKHandler(this, Looper.getMainLooper());
	/**
	 * The delayed send and both removeMessages calls share this code, so they must stay equal for
	 * a click to cancel the timer.
	 */
	int autoCloseWhat = 80;

	@Bind(R.id.ji)
	protected AsyncImageView vChannelIcon;
	@Bind(R.id.eo)
	protected TextView vChannelName;
	@Bind(R.id.a5z)
	protected TextView vChannelSubtract;
	@Bind(R.id.a60)
	protected TextView vEnterChannel;
	@Bind(R.id.a0z)
	protected View vClose;
	@Bind(R.id.a5y)
	protected CircleProgressBar vProgressBar;
	
	private SplashPKChannelInfo channelInfo;
	
	public SplashPKView(Context context) {
		super(context);
		initView();
	}

	public SplashPKView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public SplashPKView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.jf, this);
		ViewBinder2.bind(this, view);
	}
	
	/**
	 * Must run before onEnterClick, which reads channelId from the stored info. lasttime serves as
	 * both the close delay and the progress animation length, so the two run over the same span.
	 */
	public void setSplashChannleInfo(SplashPKChannelInfo splashChannleInfo) {
		this.channelInfo = splashChannleInfo;

		vChannelIcon.setAsyncImage(splashChannleInfo.channelIcon);
		vChannelName.setText(splashChannleInfo.channelName);
		vChannelSubtract.setText(splashChannleInfo.subtract);
		handler.sendEmptyMessageDelayed(autoCloseWhat, splashChannleInfo.lasttime);//开始计时
		vProgressBar.setProgress(0);// 重置进度条
		vProgressBar.startAnimation(splashChannleInfo.lasttime ,100L);// 启动启动画
	}
	
	@OnClick(R.id.a60)
	protected void onEnterClick(View target) {
		Context context = getContext();
		// Any other context skips the whole block, leaving the close message queued.
		if (context instanceof SplashActivity) {
			SplashActivity splashContext = (SplashActivity)context;
			handler.removeMessages(autoCloseWhat);//取消计时关闭启动画
			splashContext.jumpToChannelDelayed(0L, "gbapp://channel/list?id=" + channelInfo.channelId);
		}
	}
	
	@OnClick(R.id.a0z)
	protected void onCloseClick(View target) {
		Context context = getContext();
		if (context instanceof SplashActivity) {
			SplashActivity splashContext = (SplashActivity)context;
			handler.removeMessages(autoCloseWhat);//取消计时关闭启动画
			vProgressBar.cancelAnimation();// 取消进度
			// Close opens the home screen with no link, while enter links to the channel.
			splashContext.jumpToChannelDelayed(0L, null);
		}
	}

}
