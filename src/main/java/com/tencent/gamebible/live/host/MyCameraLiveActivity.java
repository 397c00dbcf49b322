/*
 * Runs the broadcaster's camera live screen. It reads the room identifiers from the launch intent,
 * binds views, and starts chat polling and the fans check in onCreate; the camera is opened on a
 * background thread each time the activity starts. Incoming chat is split into text, gift and
 * sticker messages, and stickers are shown over the preview while erase strokes are sent back
 * through LiveManager. A main-thread Handler ticks the elapsed-time label once per second after
 * the camera opens. The package-private fields are shared with the small listener and task
 * classes, which act on the activity through them.
 */
package com.tencent.gamebible.live.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TStickerPoint;
import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.live.CleanableStickerView;
import com.tencent.gamebible.live.LiveManager;
import com.tencent.gamebible.live.StickerHelper;
import com.tencent.gamebible.live.chat.LiveChatAdapter;
import com.tencent.gamebible.live.chat.LiveChatListScroller;
import com.tencent.gamebible.live.chat.LiveChatManager;
import com.tencent.gamebible.live.gift.LiveGiftDisplayManager;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.NewFansManager;
import com.tencent.gpcd.cameralivesdk.capture.CameraInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.ConditionalLog;
import unnamed.LegacyLog;
import unnamed.LiveManagerController;
import unnamed.LiveStatusListener;
import unnamed.PraiseController;
import unnamed.ViewBinder2;

public class MyCameraLiveActivity extends CommonControlActivity implements Handler.Callback, View.OnClickListener {
    /**
     * Log tag also used by the helper classes in this package.
     */
    static final String TAG = MyCameraLiveActivity.class.getSimpleName();
    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    private static final String KEY_TV_ID = "__tv_id";
    private static final String KEY_ROOM_ID = "__room_id";
    private static final String KEY_UIN = "__uin_qq";
    /**
     * The only message code handleMessage acts on; it drives the one-second timer.
     */
    static final int MSG_UPDATE_TIMING = 0;

    @Bind(R.id.a2p)
    TextView mTiming;
    @Bind(R.id.a2s)
    RecyclerView liveMsgListView;
    @Bind(R.id.a2r)
    ViewGroup giftGroup;
    @Bind(R.id.a2o)
    RelativeLayout mCameraPreview;
    @Bind(R.id.a2f)
    AvatarImageView mMyUserIcon;
    @Bind(R.id.a2g)
    TextView mMyUserName;
    @Bind(R.id.a2i)
    TextView mMyFansNum;
    @Bind(R.id.ol)
    ImageView mBtnMore;
    @Bind(R.id.om)
    View mRootView;
    @Bind(R.id.a2t)
    View mLikeView;
    @Bind(R.id.a2v)
    LinearLayout mExtraContentLayout;

    /**
     * Set in onDestroy and cleared in onResume. Chat delivery and the delayed scroll task check it
     * before touching views.
     */
    boolean mIsDestroyed = false;
    private LiveManagerController mChatMsgManager;
    private PraiseController mLikeController;
    private com.tencent.component.ui.widget.DropDownMenu mMorePopup;
    private int mPopupYOffset;
    private int mPopupXOffset;
    /**
     * Camera SDK singleton, read directly by the callbacks and tasks. It is assigned in
     * initCamera, which runs before onStart opens it.
     */
    CameraInterface mCameraCapture;

    private long mTvId;
    private long mRoomId;
    long mUinQq;
    /**
     * Wall-clock time captured in onCreate; updateTiming measures elapsed time from it.
     */
    private long mStartTimeMillis;
    private Date mTimingDate;
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm:ss");
    Handler mTimerHandler;
    LiveChatAdapter mChatAdapter;
    private LiveGiftDisplayManager mGiftController;
    private NewFansManager mFansManager;
    boolean mHasScrolled = false;
    private MessageDialog mExitDialog;

    /**
     * Each helper below keeps a reference to this activity and reaches its package-private fields
     * directly.
     */
    private LiveChatManager.ChatMessageListener mChatListener = new LiveChatListener(this);
    private Runnable mSwitchCameraTask = new SwitchCameraTask(this);
    private Runnable mOpenCameraTask = new OpenCameraTask(this);
    private View mExtraContentView;
    private ActivityRequestCallback mFansRequestCallback = new FansRequestCallback(this, this);
    private MessageDialog mNetworkDialog;
    private NetworkUtil.NetworkStateListener mNetworkListener = new NetStatusListener(this);
    private CleanableStickerView.EraseListener mStickerEraseListener = new StickerEraseListener(this);
    private LiveStatusListener mCameraEventListener = new CameraEventListener(this);

    /**
     * A tvId of zero or less means the stream has not begun: the method logs, shows a toast and
     * returns without launching. A null context launches nothing. For example, start(ctx, uin, 0,
     * 5) only shows the toast.
     */
    public static void start(Context context, long uin, long tvId, long roomId) {
        if (tvId <= 0) {
            LegacyLog.debug(TAG, String.format("entry live room error. tvId:%1$s,roomId:%2$s,uin:%3$s", tvId, roomId, uin));
            DisplayUtils.showToast("直播尚未开始！");
            return;
        }

        if (context != null) {
            Intent intent = new Intent(context, MyCameraLiveActivity.class);
            intent.putExtra(KEY_TV_ID, tvId);
            intent.putExtra(KEY_ROOM_ID, roomId);
            intent.putExtra(KEY_UIN, uin);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView. Here they are set even before
        // super.onCreate, so the screen is title-less and full-screen from the start.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setActionBarVisible(false);

        Intent intent = this.getIntent();
        if (intent != null) {
            // Missing extras default to 1 for the tv and room ids and to 0 for the uin. With no
            // intent at all, the fields keep Java's default of 0.
            mTvId = intent.getLongExtra(KEY_TV_ID, 1);
            mRoomId = intent.getLongExtra(KEY_ROOM_ID, 1);
            mUinQq = intent.getLongExtra(KEY_UIN, 0);
        }
        mStartTimeMillis = System.currentTimeMillis();
        ConditionalLog.debug(TAG, String.format("tvId:%1$s,roomId:%2$s,uin:%3$s", mTvId, mRoomId, mUinQq));

        // Order matters: initViews binds the views and creates mFansManager, which initUserInfo
        // then uses, and initCamera runs last.
        setContentView(R.layout.ik);
        initViews();
        initUserInfo();
        NetworkUtil.addListener(mNetworkListener);
        initCamera();
    }

    /**
     * Binds the views, then wires click handling, auto-liking, the chat list and adapter, gift
     * display, and chat polling. The timer Handler is created here on the main thread, before
     * onStart opens the camera, because the open callback posts to it.
     */
    private void initViews() {
        ViewBinder2.bind(this);
        mRootView.setOnClickListener(this);
        mBtnMore.setOnClickListener(this);
        mLikeController = new PraiseController();
        mLikeController.startAutoPraise(mLikeView);

        this.mChatMsgManager = new LiveManagerController();
        this.mChatMsgManager.requestManagerList(mTvId, null);
        // Stacking from the end keeps new messages anchored at the bottom of the list.
        LiveChatListScroller layoutManager = new LiveChatListScroller(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        liveMsgListView.setLayoutManager(layoutManager);
        layoutManager.refreshScale();
        liveMsgListView.setHasFixedSize(true);
        liveMsgListView.setVerticalFadingEdgeEnabled(false);

        // init list.
        mChatAdapter = new LiveChatAdapter(this, this.mChatMsgManager);
        liveMsgListView.setAdapter(mChatAdapter);

        // gift display.
        mGiftController = new LiveGiftDisplayManager(giftGroup);

        LiveManager.getInstance().setTvId(mTvId);
        LiveManager.getInstance().setLoading(true);
        // Both listeners are registered before polling starts, so the first batch reaches both the
        // like controller and the chat list.
        LiveChatManager.getInstance().addListener(mLikeController.getChatMessageListener());
        LiveChatManager.getInstance().addListener(mChatListener);
        LiveChatManager.getInstance().startPolling();
        mTimerHandler = new Handler(this);
        mFansManager = new NewFansManager();
        // Epoch-zero Date that updateTiming reuses on every tick.
        mTimingDate = new Date(0);

        mPopupYOffset = 0;
        mPopupXOffset = 0;
    }

    /**
     * Only configures the SDK singleton and attaches the live-status listener. The camera itself
     * is opened later, from onStart.
     */
    private void initCamera() {
        mCameraCapture = CameraInterface.getInstance();
        mCameraCapture.setBeautyEnabled(true);
        mCameraCapture.setBeautyLevel(256);
        mCameraCapture.setLiveListener(mCameraEventListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the destroyed flag whenever the activity returns to the foreground.
        mIsDestroyed = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ConditionalLog.debug(TAG, "onStart");
        // Opening runs on the thread pool, and the SDK reports back through OpenCameraCallback.
        // This repeats on every start because onStop releases the camera.
        ThreadPool.execute(mOpenCameraTask);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ConditionalLog.debug(TAG, "onStop ci:" + mCameraCapture);
        if (mCameraCapture != null) {
            // Released on every stop, so each later onStart opens the camera again.
            mCameraCapture.release();
        }
    }

    @Override
    protected void onDestroy() {
        // Set first, so chat deliveries and scroll tasks that arrive during teardown stop touching
        // views.
        mIsDestroyed = true;
        // A sticker still in the extra layout means its erase was not finished. A single default
        // TStickerPoint is sent with done set to true, so the request reports the erase as
        // completed.
        if (mExtraContentLayout != null && mExtraContentLayout.getChildCount() > 0) {
            // finish the pending sticker erase.
            ArrayList<TStickerPoint> points = new ArrayList<>();
            points.add(new TStickerPoint());
            sendStickerErase(points, true);
            ConditionalLog.debug(TAG, "send erase done on destroy.");
        }
        super.onDestroy();
        // The chat and live manager singletons outlive this activity, so they are released and
        // reset here after super.onDestroy.
        LiveChatManager.getInstance().release();
        LiveManager.getInstance().reset();

        if (mLikeController != null) {
            mLikeController.release();
            mLikeController = null;
        }
        if (mTimerHandler != null) {
            // Removing all callbacks and messages stops the self-rescheduling timer.
            mTimerHandler.removeCallbacksAndMessages(null);
            mTimerHandler = null;
        }

        NetworkUtil.removeListener(mNetworkListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and turned into the exit confirmation instead of closing the screen
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The header shows the logged-in user's avatar, VIP level and nickname when a user exists. The
     * fans request runs either way, and its result is handled by FansRequestCallback.
     */
    private void initUserInfo() {
        BibleUserInfo userInfo = LoginManager.getInstance().getCurrentUser();
        if (userInfo != null) {
            mMyUserIcon.setAvatarUrl(userInfo.getUserIcon());
            mMyUserIcon.setVipIconLevel(userInfo.authenType, 6);
            mMyUserName.setText(userInfo.nickName);
        }

        mFansManager.checkNewFans(LoginManager.getInstance().getCurrentUserId(), mFansRequestCallback);
    }

    /**
     * Date formatting applies the local time zone, so the zone offset is subtracted first to make
     * the label show raw elapsed time. For example, 95 s after start in UTC+8 gives delta = 95000
     * − 28800000, which formats back to 00:01:35. Because of the HH pattern, the label wraps after
     * 24 hours.
     */
    private void updateTiming() {
        long offsetMillis = Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis());
        long deltaMillis = System.currentTimeMillis() - mStartTimeMillis - offsetMillis;
        mTimingDate.setTime(deltaMillis);
        mTiming.setText(mTimeFormat.format(mTimingDate));
    }

    /**
     * Builds the drop-down menu only once and hooks its two buttons to onClick. Showing the menu
     * is left to the caller.
     */
    private void showMoreMenu() {
        if (mMorePopup == null) {
            mMorePopup = new com.tencent.component.ui.widget.DropDownMenu(mBtnMore);
            mMorePopup.setContentLayout(R.layout.il);

            Button btn = (Button) mMorePopup.findViewById(R.id.a2w);
            if (btn != null) {
                btn.setOnClickListener(this);
            }

            btn = (Button) mMorePopup.findViewById(R.id.a2x);
            if (btn != null) {
                btn.setOnClickListener(this);
            }
        }
    }

    /**
     * Each sticker message replaces any sticker shown before. The new view becomes
     * mExtraContentView, which sendStickerErase reads, and gets the erase listener so strokes and
     * removal come back here.
     */
    private void showExtraContent(long id, int type) {
        ConditionalLog.verbose(TAG, String.format("show extra content view id: %1$s, type:%2$s", id, type));
        mExtraContentView = StickerHelper.createStickerView(this, type, id);
        mExtraContentLayout.removeAllViews();
        mExtraContentLayout.addView(mExtraContentView);
        StickerHelper.bindEraseListener(mExtraContentView, id, type, mStickerEraseListener);
    }

    /**
     * Sorts one polled batch. Types 1 and 8 go to the chat list, type 2 goes to the gift display,
     * and type 6 shows a sticker. Types 1, 2 and 8 are dropped when they lack sender info, but
     * stickers need none, and other types are ignored. A null or empty batch returns at once;
     * otherwise both lists are passed on, even if empty, and a scroll is scheduled.
     */
    void onChatMessages(ArrayList<TUserLiveChatMsg> result) {
        if (result == null || result.size() < 1) return;

        ArrayList<TUserLiveChatMsg> giftMsgList = new ArrayList<>();
        ArrayList<TUserLiveChatMsg> msgList = new ArrayList<>();
        ConditionalLog.debug(TAG, "live chat received");
        for (TUserLiveChatMsg chatMsg : result) {
            if (chatMsg != null && chatMsg.liveChatMsg != null) {
                if (chatMsg.liveChatMsg.msgType == 1) {
                    ConditionalLog.info(TAG, "live chat received:" + chatMsg.liveChatMsg.textMsg.textMsg);
                    if (chatMsg.userInfo != null) {
                        msgList.add(chatMsg);
                    }
                } else if (chatMsg.liveChatMsg.msgType == 2) {
                    ConditionalLog.info(TAG, "live chat received: gift");
                    if (chatMsg.userInfo != null) {
                        giftMsgList.add(chatMsg);
                    }
                }
                // This is a separate if rather than else-if, but since msgType holds a single
                // value, at most one branch acts per message.
                if (chatMsg.liveChatMsg.msgType == 6) {
                    LegacyLog.verbose(TAG, "sticker use msg received:" + chatMsg.liveChatMsg.stickerUse);
                    if (chatMsg.liveChatMsg.stickerUse != null) {
                        showExtraContent(chatMsg.liveChatMsg.stickerUse.id, chatMsg.liveChatMsg.stickerUse.stickerType);
                    }
                } else if (chatMsg.liveChatMsg.msgType == 8) {
                    ConditionalLog.debug(TAG, "live chat received: official text");
                    if (chatMsg.userInfo != null) {
                        msgList.add(chatMsg);
                    }
                }
            }
        }
        this.mChatAdapter.addMessages(msgList);
        this.mGiftController.addChatMessages(giftMsgList);
        scheduleScrollToBottom();
    }

    /**
     * Posts a fresh ScrollToBottomTask with a 300 ms delay through the thread pool. The task
     * checks the destroyed flag itself.
     */
    private void scheduleScrollToBottom() {
        ThreadPool.postDelayed(new ScrollToBottomTask(this), 300L);
    }

    /**
     * Created once and reused; NetStatusListener calls this when the access point becomes "none".
     */
    final void showNetworkDialog() {
        if (mNetworkDialog == null) {
            mNetworkDialog = new MessageDialog.Builder(this).setTitle2("当前网络已经断开").setNeutralButton("确定", new DismissDialogListener(this)).create();
        }
        mNetworkDialog.show();
    }

    /**
     * Does nothing when the dialog was never built or is not showing.
     */
    final void dismissNetworkDialog() {
        if (mNetworkDialog != null && mNetworkDialog.isShowing()) {
            mNetworkDialog.dismiss();
        }
    }

    /**
     * Built once. Cancel only closes the dialog, and confirm finishes the activity. The isShowing
     * check keeps repeated Back presses from calling show again.
     */
    private void showExitDialog() {
        if (mExitDialog == null) {
            mExitDialog = new MessageDialog.Builder(this).setTitle2("确认要结束直播吗？").setNegativeButton("取消", null).setNeutralButton("确定", new FinishActivityListener(this)).create();
        }

        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    /**
     * Sends erase progress only when the current extra view is a CleanableStickerView. The
     * sticker's id, type and size go into the request together with the tv and room ids read from
     * the intent.
     */
    void sendStickerErase(ArrayList<TStickerPoint> points, boolean done) {
        if (mExtraContentView != null && mExtraContentView instanceof CleanableStickerView) {
            CleanableStickerView stickerView = (CleanableStickerView) mExtraContentView;
            StickerEraseParams params = new StickerEraseParams();
            params.id = stickerView.getStickerId();
            params.type = stickerView.getStickerType();
            params.width = stickerView.getStickerWidth();
            params.height = stickerView.getStickerHeight();
            ConditionalLog.debug(TAG, String.format("send erase request. id:%1$s, type:%2$s, completed:%3$s", params.id, params.type, done));
            LiveManager.getInstance().sendEraseStickerRequest(this.mTvId, this.mRoomId, params, points, done);
        }
    }

    /**
     * The more button opens the menu. Its switch-camera button dismisses the menu and switches
     * cameras on the thread pool, and its end button leads to the same exit dialog as Back.
     * Root-view clicks match no case and are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ol:
                showMoreMenu();
                // Both offsets are 0, as set in initViews, and the x offset is negated.
                mMorePopup.show(-mPopupXOffset, mPopupYOffset);
                break;
            case R.id.a2w:
                mMorePopup.dismiss();
                ThreadPool.execute(mSwitchCameraTask);
                break;
            case R.id.a2x:
                mMorePopup.dismiss();
                showExitDialog();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_TIMING:
                updateTiming();
                mTimerHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIMING, 1000);
                break;
        }
        return true;
    }
}
