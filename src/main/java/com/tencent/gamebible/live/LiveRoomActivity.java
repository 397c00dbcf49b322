/*
 * Hosts a live room screen with a full-screen player, a cover image, a status text and a sticker
 * area. Creation reads the tv id, enters the room through the shared LiveManager and asks for the
 * agenda. It also registers listeners, each built with this activity, with the live, agenda, chat
 * and network singletons. Stream fetches and the waiting-text animation run as messages 0 and 1 on
 * a main-looper handler. Destruction reports view time and play failures, stops the player, leaves
 * the room and resets the shared managers.
 */
package com.tencent.gamebible.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.dialog.ContentDialog;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.jce.GameBible.TLiveTVInfo;
import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.live.agenda.AgendaData;
import com.tencent.gamebible.live.agenda.AgendaManager;
import com.tencent.gamebible.live.chat.LiveChatManager;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.video.GameBibleLivePlayerLayout;
import com.tencent.gamebible.videoplayer.VideoPlayerLayout;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.LegacyLog;
import unnamed.PreferenceHelper;

public class LiveRoomActivity extends CommonControlActivity implements Handler.Callback {
	static final String TAG = LiveRoomActivity.class.getSimpleName();
	GameBibleLivePlayerLayout mPlayerLayout;
	ImageView mCoverImage;
	/**
	 * Empty means no stream is known, and playVideo and onStop then leave the player alone.
	 */
	String mCurrentStreamId = "";
	String mCurrentStreamUrl = "";
	/**
	 * Only mode 0 gets the 16:9 sizing in adjustPlayerSize; the initial -1 takes the full-height
	 * branch.
	 */
	int screenMode = -1;
	boolean loaded = false;
	/**
	 * Seconds since the epoch, taken at the end of onCreate; onDestroy subtracts it to report view
	 * duration.
	 */
	private long mEnterTime = 0;
	/**
	 * Millisecond stamp of the last prepare event, where 0 means none is pending; see
	 * reportFirstLoading.
	 */
	private long mPlayerPrepareTime = 0;
	String mApnType = "";
	/**
	 * Sent once by reportPlayFailures when the activity is destroyed.
	 */
	int mPlayFailedCount = 0;
	/**
	 * Set when onStop paused playback because the screen went off, so that onResume starts it
	 * again.
	 */
	private boolean resumeOnResume = false;
	
	private AgendaManager.AgendaListener mAgendaListener = new AgendaListenerImpl(this);
	private LiveManager.StreamInfoListener mStreamListener = new StreamInfoListenerImpl(this);
	private VideoPlayerLayout.PlayStateListener mVideoPlayStateListener = new PlayStateListenerImpl(this);
	private LiveManager.AgendaChangeListener mPlayerListener = new AgendaChangeListenerImpl(this);
	private LiveChatManager.ChatMessageListener mChatListener = new ChatMessageListenerImpl(this);
	private CleanableStickerView.EraseListener mStickerListener = new StickerViewCallback(this);


	private LiveOverlayController mErrorOverlayController;
	private LiveLoadingController mBufferLoadingController;
	private Handler mHandler;
	private LiveDialogFragment mInfoPanel;
	private ContentDialog mMobileDataDialog;
	TextView mStatusTv;
	/**
	 * A null context is ignored; onCreate reads the id back from the tvid extra.
	 */
	public static void start(Context context, long tvId) {
		if (context != null) {
			Intent intent = new Intent(context, LiveRoomActivity.class);
			intent.putExtra("tvid", tvId);
			context.startActivity(intent);
		}
	}
	
	private LiveRoomController mLiveRoomController;

	private LinearLayout mExtraContentLayout;
	
	private View mExtalContentView;
	
	/**
	 * Playback mode also puts the player into full screen, and leaving it exits full screen.
	 */
	public void applyPlaybackMode(boolean isPlayBackMode){
		mLiveRoomController.setPlaybackMode(isPlayBackMode);
		setPlayerFullscreen(isPlayBackMode);
	}
	
	private void setPlayerFullscreen(boolean isFullScreen){
		if (mPlayerLayout != null) {
			if (isFullScreen) {
				mPlayerLayout.enterFullScreen(this);
			} else {
				mPlayerLayout.exitFullScreen(this);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so the title removal and
		// full-screen flag come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iv);
		// A missing extra falls back to 1 and only a negative id is rejected; the early return
		// leaves the player, handler, listeners and controller unset.
		long id = getIntent().getLongExtra("tvid", 1);
		if (id < 0) {
			showToast("参数错误！");
			finish();
			return;
		}
		mStatusTv = (TextView) findViewById(R.id.a3f);
		// initPlayer looks up the player view, so it must run after setContentView.
		initPlayer();
		mCoverImage = (ImageView) findViewById(R.id.a3h);
		mExtraContentLayout = (LinearLayout) findView(R.id.a2v);
		
		LiveManager.getInstance().setTvId(id);
		LiveManager.getInstance().sendEnterRoomRequest();
		
		mInfoPanel = new LiveDialogFragment();
		showInfoPanel();
		
		// Bound to the main looper, so message 0 (fetch stream) and message 1 (waiting text) run
		// on the UI thread.
		mHandler = new Handler(Looper.getMainLooper(), this);
		LiveManager.getInstance().addStreamInfoListener(mStreamListener);
		LiveManager.getInstance().addAgendaListener(mPlayerListener);
		AgendaManager.getInstance().addAgendaListener(mAgendaListener);
		LiveChatManager.getInstance().addListener(mChatListener);

        AgendaManager.getInstance().requestAgenda(id);
		ConditionalLog.debug(TAG,
				"sendGetAgendaRequest tvId:" + LiveManager.getInstance().getTvId());
		
        NetworkUtil.addListener(mNetworkChangeListener);
		postDelayed(new LiveRoomEnterRunnable(this), 100);
		
		mLiveRoomController = new LiveRoomController(this);
		mLiveRoomController.init();
		mLiveRoomController.setKeyboardListener(new LiveRoomKeyboardListener(this));
		mEnterTime = System.currentTimeMillis() / 1000;
	}
	
	private void showInfoPanel() {
		if (mInfoPanel != null) {
			mInfoPanel.show(getSupportFragmentManager(), "_live_info_panel_");
		}
		
	}
	
	@Override
	public void finish(){
		super.finish();
		dismissInfoPanel();
	}

	private void dismissInfoPanel() {
		ConditionalLog.debug(TAG,"finish dismissPanel");
		if (mInfoPanel != null && mInfoPanel.getDialog() != null && mInfoPanel.getDialog().isShowing()) {
			ConditionalLog.info(TAG,"finish dismissPanel!");
			mInfoPanel.dismiss();
		}
	}
	@Override
	protected void onStop() {
		// Playback is paused only when the stop comes with the screen off; a stop with the screen
		// on leaves the player untouched.
		PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
		boolean isScreenOn = pm.isScreenOn();
		ConditionalLog.debug(TAG,"LiveRoomActivity onStop isScreenOn=" + isScreenOn);
		if (!isScreenOn) {
			if (!TextUtils.isEmpty(mCurrentStreamUrl)
					&& mPlayerLayout.getVideoPlayer() != null
					&& mPlayerLayout.getVideoPlayer().isPlaying()) {
				mPlayerLayout.pause();
				resumeOnResume = true;
			}
		}

		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeOnResume) {
			resumeOnResume = false;
			// playVideo hands the current url to the player again and hides the cover.
			playVideo();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);	
		// Full screen is applied again on each rotation, before the margins are adjusted for the
		// new orientation.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ConditionalLog.debug(TAG,"onConfigurationChanged");
		adjustLayoutMargins(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
	}
	
	private void initPlayer() {
		mPlayerLayout = (GameBibleLivePlayerLayout) findViewById(R.id.a3g);
		mErrorOverlayController = new LiveOverlayController();
		mPlayerLayout.setErrorUIController(mErrorOverlayController);
		mPlayerLayout.setUseAltPlayer(true);
		mBufferLoadingController = new LiveLoadingController();
		mPlayerLayout.setBufferLoadingController(mBufferLoadingController);
		mPlayerLayout.setVideoPlayStateChangedListener(mVideoPlayStateListener);
	}
	
	final void adjustPlayerSize() {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mPlayerLayout.getLayoutParams();
		// Mode 0 gives a 16:9 player under a top margin: a 1080 px wide screen gives 1080 * 9 / 16
		// = 607 px. Otherwise the height is MATCH_PARENT with no margin.
		if (screenMode == 0) {
			int w = InputMethodUtils.getScreenWidth(this);
			
			lp.topMargin = (int) getResources().getDimension(R.dimen.ff);
			lp.height = w * 9 / 16;
		} else {
			lp.topMargin = 0;
			lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
		}
		ConditionalLog.debug(TAG, "adjustPlayerSize player w:" + lp.width + ",h:" + lp.height);
	}
	
	final void setPlayerCover() {
		// Without tv info from LiveManager, the cover is left as it is.
		TLiveTVInfo tvInfo = LiveManager.getInstance().getTvInfo();
		if (tvInfo != null) {
			ConditionalLog.debug(TAG, "setPlayerCovert bg:" + tvInfo.tvBgImg);
			mPlayerLayout.loadCover(tvInfo.tvBgImg, false);
		}
	}

	@Override
	protected void onDestroy() {
		// View time is in seconds: entering at 1000 and leaving at 1090 reports 90.
		Properties props = new Properties();
		props.put("account_id", LoginManager.getInstance().getCurrentUserId());
		props.put("room_id", LiveManager.getInstance().getTvId());
		props.put("stream_id", LiveManager.getInstance().getCurrentStreamId());
		props.put("host_account_id", LiveManager.getInstance().getCurrentUserId());
		props.put("view_duration", System.currentTimeMillis() / 1000 - mEnterTime);
		AccessReportManager.getBeaconReporter().reportPageEventDetail(this, "stream",
				"view_duration", props);
		if (mHandler != null) {
			// Dropping pending messages keeps a delayed stream fetch or the waiting-text loop from
			// running after destruction.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}

		if (mBufferLoadingController != null) {
			mBufferLoadingController.dismiss();
		}
		
		if (mPlayerLayout != null) {
			// The loading controller is detached before the player is paused and stopped, and then
			// the field is cleared.
			mPlayerLayout.setBufferLoadingController(null);	
			mPlayerLayout.pause();
			mPlayerLayout.stop();
			mPlayerLayout = null;
		}

		reportPlayFailures();
		// The room exit is sent first, and then both shared managers are reset for the next room.
		LiveManager.getInstance().sendExitRoomRequest();
		LiveManager.getInstance().reset();
		AgendaManager.getInstance().reset();
		
		NetworkUtil.removeListener(mNetworkChangeListener);
		// onCreate returns early on an invalid tvid, leaving the controller unset
		if (mLiveRoomController != null) {
			mLiveRoomController.release();
			mLiveRoomController.destroy();
		}
		resumeOnResume = false;
		super.onDestroy();
	}
	
	/**
	 * Every apn other than none, unknown or wifi counts as mobile, including null: "wifi" gives
	 * false and null gives true.
	 */
	static boolean isMobileNetwork(String apn) {
    	boolean mobileNet = true;
    	if ("none".equals(apn) || "unknown".equals(apn) || "wifi".equals(apn)) {
    		mobileNet = false;
    	}   
    	return mobileNet;
    }
	
	/**
	 * The coordinates are screen coordinates; a tap inside the visible cover starts playback and
	 * hides the cover.
	 */
	public void onScreenTouch(float x,float y) {
		if (mCoverImage != null && mCoverImage.getVisibility() == View.VISIBLE) {
			if (isTouchInside(mCoverImage, x, y)) {
				playVideo();
				mCoverImage.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Edges count as inside: for a view at left 100 that is 200 px wide, x = 300 is inside and x =
	 * 301 is not.
	 */
	private boolean isTouchInside(View view, float x, float y) {
		int[] pos = new int[2];
		view.getLocationOnScreen(pos);
		int left = pos[0];
		int top = pos[1];
		
		if (x < left || x > (left + view.getWidth())
				|| y < top || y > (top + view.getHeight())) {
			return false;
		}
		
		return true;
	}
	
	private void showMobileDataDialog() {
		// The dialog is built once and reused, and show is skipped while it is already up.
		if (mMobileDataDialog == null) {
			mMobileDataDialog = new MessageDialog.Builder(this)
					.setMessage("您当前处于移动网络下，是否继续播放？")
					.setNeutralButton("是", new ClearAgendaClickListener(this))
					.setNegativeButton("否", new NoOpDialogClickListener(this))
					.create();
			mMobileDataDialog.setCanceledOnTouchOutside(true);
		}
		if (!mMobileDataDialog.isShowing()) {
			mMobileDataDialog.show();
		}
	}
	
	final void dismissMobileDataDialog() {
		if (mMobileDataDialog != null) {
			mMobileDataDialog.dismiss();
		}
	}
	
	/**
	 * Without a url the player is not touched, but the cover is still hidden.
	 */
	final void playVideo() {
		ConditionalLog.debug(TAG,"playVideo mCurrentStreamUrl:" + mCurrentStreamUrl);
		if (!TextUtils.isEmpty(mCurrentStreamUrl)) {
			mPlayerLayout.setUrl(mCurrentStreamUrl, true);
		}
		mCoverImage.setVisibility(View.GONE);
	}
	
	void handleChatMessages(ArrayList<TUserLiveChatMsg> chatMsgList) {
		// Null or empty lists and null entries are skipped; message types other than 6 and 4 are
		// ignored.
		if (chatMsgList != null && chatMsgList.size() >= 1) {
			for (TUserLiveChatMsg msg : chatMsgList) {
				if (msg == null || msg.liveChatMsg == null) {
					continue;
				}

				// 6: sticker used, 4: sticker erased
				if (msg.liveChatMsg.msgType == 6) {
					LegacyLog.verbose(TAG,
							"sticker use msg received:" + msg.liveChatMsg.stickerUse);
					if (msg.liveChatMsg.stickerUse != null) {
						showExtraContent(msg.liveChatMsg.stickerUse.id,
								msg.liveChatMsg.stickerUse.stickerType);
					}
				} else if (msg.liveChatMsg.msgType == 4) {
					LegacyLog.verbose(TAG,
							"sticker erase msg received:" + msg.liveChatMsg.stickerErase);
					if (msg.liveChatMsg.stickerErase != null) {
						// The erase is applied to the sticker view last created by
						// showExtraContent.
						updateExtraContent(msg.liveChatMsg.stickerErase.id,
								msg.liveChatMsg.stickerErase.type, msg.liveChatMsg.stickerErase);
					}
				}
			}
		
		}
	}
	
	/**
	 * Event 0 stamps the start and event 2 reports the elapsed milliseconds once. A prepare at
	 * 5000 and event 2 at 5850 send 850, and the stamp is then cleared, so a second event 2 sends
	 * nothing.
	 */
	void reportFirstLoading(int event) {
		ConditionalLog.debug(TAG,"live_report first loading report mPlayerPrepareTime:" + mPlayerPrepareTime);
		if (event == 0) {
			mPlayerPrepareTime = System.currentTimeMillis();
		}
		if (event == 2 && mPlayerPrepareTime > 0) {
			String value = "" + (System.currentTimeMillis() - mPlayerPrepareTime);
			ConditionalLog.debug(TAG,"live_report first loading report loading_time:" + value + ",apn:" + mApnType);
			LiveManager.report("first_loading_time", "loading_time", value);
			mPlayerPrepareTime = 0;
		}
	}
	
	void reportStreamUrlResult(int result) {
		ConditionalLog.debug(TAG,"live_report get stream url report code:" + result);
		LiveManager.report("get_steam_url", "result_code", "" + result);
		
	}
	
	final void reportPlayFailures() {
		ConditionalLog.debug(TAG,"live_report play failed count report count:" + mPlayFailedCount);
		if (mPlayFailedCount > 0) {
			// The count is cleared before sending, so a repeated call reports nothing.
			String value = "" + mPlayFailedCount;
			mPlayFailedCount = 0;
			LiveManager.report("play_failed_count", "failed_count", value);
		}
	}
	
	public void showExtraContent(long id,int type) {
		ConditionalLog.verbose(TAG,String.format("show extra content view id: %1$s, type:%2$s",id,type));
		// Each new sticker replaces everything in the area, and the field keeps it for later erase
		// messages.
		mExtalContentView = StickerHelper.createStickerView(this, type, id);
		mExtraContentLayout.removeAllViews();
		mExtraContentLayout.addView(mExtalContentView);
		
		StickerHelper.bindEraseListener(mExtalContentView, id, type, mStickerListener);
	}
	
	public void clearExtraContentView(View view) {
		// A null view clears the whole area; if the layout was never found, the call does nothing.
		if(mExtraContentLayout == null) {
			return;
		}
		if(view != null) {
			mExtraContentLayout.removeView(view);
		}else {
			mExtraContentLayout.removeAllViews();
		}
	}
	
	private void updateExtraContent(long id, int type, Object data) {
		StickerHelper.applyStickerErase(mExtalContentView, id, type, data);
	}
	
	final void onPlayFailed() {
		// Playback stops, the cover returns so that tapping it can retry, and the mobile data
		// prompt is offered.
		mPlayerLayout.pause();
		mCoverImage.setVisibility(View.VISIBLE);
		showMobileDataDialog();
	}

	@Override
	public String getPageName() {
		return "stream";
	}

	/**
	 * true 时显示播放器，false 时隐藏播放器并显示待机提示
	 * @param show 是否显示播放器
	 */
	void showPlaceholder(boolean show) {
		// Pending waiting-text ticks are dropped first, so at most one dot animation loop runs.
		mHandler.removeMessages(1);
		if (show) {
			mStatusTv.setVisibility(View.GONE);
			mPlayerLayout.setVisibility(View.VISIBLE);
		} else {
			mStatusTv.setVisibility(View.VISIBLE);
			AgendaData data = LiveManager.getInstance().getAgendaState();
			// Without agenda data the status text keeps its previous content. When today's agenda
			// is not over, message 1 with arg1 0 starts the dot animation.
			if (data != null) {
				if (data.isTodayEnded) {
					mStatusTv.setText(R.string.lr);
				} else {
					mStatusTv.setText(R.string.lp);
					mHandler.sendEmptyMessage(1);
				}
			}
			mPlayerLayout.pause();
			mPlayerLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 请求直播流
	 * @param currentTime
	 */
	void requestStreamInfo(long currentTime) {
		// force is false here, so an unchanged stream id requests nothing.
		requestStreamInfoWithDelay(currentTime, false);
		ConditionalLog.debug(TAG,"requestStreamInfo tvId:" + LiveManager.getInstance().getTvId());
	}
	
	/**
	 * 议程的 StreamId 有变化（或强制）时请求直播流，未到开始时间则延迟请求
	 * @param currentTime
	 * @param force
	 */
	private void requestStreamInfoWithDelay(long currentTime, boolean force) {
		String agendaStreamId = LiveManager.getInstance().getCurrentStreamId();
		ConditionalLog.debug(TAG,String.format("requestStreamInfo agendaStreamId:%1$s,currentStreamId:%2$s",agendaStreamId,mCurrentStreamId));
		
		// A fetch happens only for a non-empty agenda stream id that differs from the current one,
		// or when forced; the same id without force does nothing.
		if (!TextUtils.isEmpty(agendaStreamId) && (!agendaStreamId.equals(mCurrentStreamId) || force)) {
			// startTime and currentTime are in seconds. A start of 1200 with current 1170 gives
			// 30000 ms, so the fetch is posted as message 0 and the placeholder shows meanwhile; a
			// start already past fetches at once.
			long delayTime = (LiveManager.getInstance().getCurrentAgendaInfo().startTime - currentTime) * 1000;
			ConditionalLog.debug(TAG,String.format("requestStreamInfo delay:%1$s", delayTime));
			if (delayTime > 0 && !force) {
				mHandler.removeMessages(0);
				mHandler.sendEmptyMessageDelayed(0, delayTime);
				showPlaceholder(false);
			} else {
				LiveManager.getInstance().fetchStreamInfo();
			}
		} else if (TextUtils.isEmpty(agendaStreamId)) {
			//没有直播流，显示待机画面
			showPlaceholder(false);
		}
	}
	
	
	void adjustLayoutMargins(boolean landscape) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mPlayerLayout.getLayoutParams();
		FrameLayout.LayoutParams clp = (FrameLayout.LayoutParams) mCoverImage.getLayoutParams();
		if (landscape) {
			lp.topMargin = 0;
			// In landscape the cover sits above the vertical centre: with a 1080 px height and 80
			// dp as 240 px, its top margin is 300 px.
			clp.topMargin = getResources().getDisplayMetrics().heightPixels / 2
					- DisplayUtils.dpToPx(80);
		} else{
			// Portrait places the player 130 dp and the cover 200 dp from the top.
			lp.topMargin = DisplayUtils.dpToPx(130);
			clp.topMargin = DisplayUtils.dpToPx(200);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Messages that arrive while the activity is finishing are dropped; returning true marks
		// every message as handled.
		if (!isFinishing()) {
			switch (msg.what) {
			case 0:
				LiveManager.getInstance().fetchStreamInfo();
				break;
			case 1:
				mHandler.removeMessages(1);
				// arg1 counts 0 to 3 dots and wraps. After three dots w is set to -1, the
				// increment makes it 0, and the next tick a second later shows no dots.
				int w = msg.arg1;
				String s = "";
				if (w == 0) {
					s = "主播正在赶来  ";
				} else if (w == 1) {
					s = "主播正在赶来.  ";
				} else if (w == 2) {
					s = "主播正在赶来.. ";
				} else {
					s = "主播正在赶来...";
					w = -1;
				}
				w++;
				if (mStatusTv != null) {
					mStatusTv.setText(s.toString());
				}
				Message msgNew = Message.obtain();
				msgNew.what = 1;
				msgNew.arg1 = w;
				mHandler.sendMessageDelayed(msgNew, 1000);
				break;
			default:
				break;
			}
		}
		
		return true;
	}

	/**
	 * 显示用户引导
	 */
	public static void showUserGuide(Context ctx) {
		if (ctx == null) return;
		
		// The guide shows only once: the flag defaults to true and is written false right after
		// showing, and commit saves it synchronously.
		if (PreferenceHelper.getDefaultPreferences(ctx).getBoolean("live_user_guide", true)) {
			ContentDialog dialog = new ContentDialog(ctx);
			dialog.setContentView(R.layout.ix);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			dialog.findViewById(R.id.a3m).setOnTouchListener(new DialogTouchDismissListener(dialog));
			PreferenceHelper.getDefaultPreferences(ctx).edit().putBoolean("live_user_guide", false).commit();
		}
	}

	/**
	 * Registered in onCreate and removed in onDestroy.
	 */
	private NetworkUtil.NetworkStateListener mNetworkChangeListener = new NetworkChangeListener(this);
	
}
