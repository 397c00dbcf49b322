/*
 * Drives the live room overlay: the chat list and text input, the gift button with its display,
 * the lucky egg qualification and its countdown, and the anchor info and upcoming-stream notice.
 * Chat polling and agenda listeners are registered in the constructor, views are bound in
 * onCreateView, and onDestroy releases the shared managers and clears the handler. Small helper
 * classes hold a back-reference and reach the package-private fields and methods directly, usually
 * checking destroyed first. Handler messages 1 to 3 are queued here and processed by
 * LiveMessageHandler.
 */
package com.tencent.gamebible.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.TipPopup;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.live.agenda.AgendaItem;
import com.tencent.gamebible.live.agenda.AgendaManager;
import com.tencent.gamebible.live.anchor.AnchorInfo;
import com.tencent.gamebible.live.anchor.LiveAnchorInfoView;
import com.tencent.gamebible.live.chat.LiveChatAdapter;
import com.tencent.gamebible.live.chat.LiveChatListScroller;
import com.tencent.gamebible.live.chat.LiveChatManager;
import com.tencent.gamebible.live.gift.GiftController;
import com.tencent.gamebible.live.gift.LiveGiftDisplayManager;
import com.tencent.gamebible.live.gift.LiveGiftImageView;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.LegacyLog;
import unnamed.LiveGiftInfo;
import unnamed.LiveManagerController;
import unnamed.PraiseController;
import unnamed.PreferenceHelper;
import unnamed.NamedItem;

/**
 * Acts as click handler for its own views, as listener for live agenda changes, and as the gift
 * controller's progress callback once GiftLoadTask registers it.
 */
public class LiveRoomFragment extends Fragment
        implements View.OnClickListener, LiveManager.AgendaChangeListener,
        GiftController.GiftProgressCallback {

    static final String TAG = LiveRoomFragment.class.getSimpleName();
    /**
     * Stored per user in the preferences returned by PreferenceHelper, so each account sees the
     * egg hint once.
     */
    private static final String KEY_HAS_SHOW_EGG_HINT = "__has_show_whats_lucky_egg_";
    /**
     * Used by every gift send in this class.
     */
    private static final int GIFT_ID_ROSE = 2;

    RecyclerView chatList;
    private ViewGroup normalBar;
    private View chatInputEntry;
    EditText inputEdit;
    private InputBoxLayout inputBox;
    private Button sendButton;
    /**
     * Read by onClick and InputDismissTouchListener to decide whether a tap hides the keyboard or
     * counts as a praise.
     */
    boolean inputActive = false;
    private View panelView;
    private View luckyEggPanel;
    LuckyEggView luckyEggView;
    /**
     * Current lucky egg qualification: replaced in handleChatMessages, marked used by
     * onLuckyEggClick, and set to null by LuckyEggStateListener after the expiry animation.
     */
    StickerQualification stickerQualification;
    ComingLiveNoticeView comingLiveNoticeView;
    /**
     * Set in onDestroy(); posted tasks and listeners check it so they stop touching views after teardown.
     */
    boolean destroyed = false;
    /**
     * Created in registerListeners, not in onCreate, because its chat listener must be registered
     * from the constructor.
     */
    PraiseController inputController;

    private LiveGiftImageView giftImage;
    GiftController giftPresenter;
    private LiveGiftDisplayManager giftDisplay;
    private ViewGroup giftContainer;
    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * registerListeners adds them.
     */
    private LiveChatManager.ChatMessageListener chatListener = new ChatMessageReceiver(this);
    private AgendaManager.NextAgendaListener agendaListener = new NextAgendaNoticeListener(this);
    private InputBoxLayout.InputBoxListener inputBoxListener = new InputBoxVisibilityListener(this);
    /**
     * One shared callback is passed to every gift send and, cast to RequestCallback, to the
     * new-fans check in onAgendaChanged.
     */
    ActivityRequestCallback giftCallback = new HasNewFansRequestCallback(this, null);
    private PersonInfoRequest userInfoRequest;
    /**
     * Reset to true in onCreate; onProgressReset uses it to send count 1 on the first reset and 2
     * on later ones.
     */
    private boolean firstRequest = true;
    /**
     * Not reset in onCreate, so only the first agenda change in this instance's life reports
     * room_entry and later ones report stream_change.
     */
    private boolean firstEntry = true;
    LiveChatAdapter chatAdapter;
    private TipPopup chatTipView;
    private ViewGroup rootView;
    private Handler handler;
    AnchorInfo anchorInfo;
    LiveAnchorInfoView anchorInfoView;
    private LiveManagerController chatMessages;
    /**
     * Set by ChatScrollTask once the list first becomes scrollable; onCreateView starts the list
     * with fading disabled.
     */
    boolean scrollFadingEnabled = false;
    private Handler.Callback handlerCallback = new LiveMessageHandler(this);

    private StickerHelper.FlyAnimationCallback eggAnimListener = new LuckyEggAnimListener(this);
    private LuckyEggView.OnAnimationListener eggStateListener = new LuckyEggStateListener(this);

    /**
     * Chat polling and agenda listening begin as soon as the fragment is instantiated, before
     * onCreate or any view exists.
     */
    public LiveRoomFragment() {
        registerListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags are reset so a fragment instance created again after a previous onDestroy behaves
        // as new.
        destroyed = false;
        firstRequest = true;
        // Tip dismissal and egg countdown scheduling do nothing until this handler exists, and
        // again after onDestroy() clears it.
        handler = new Handler(handlerCallback);
    }

    /**
     * inputController must be built before its chat listener is added; polling starts before
     * either listener is registered.
     */
    private void registerListeners() {
        inputController = new PraiseController();
        LiveChatManager.getInstance().startPolling();
        LiveChatManager.getInstance().addListener(inputController.getChatMessageListener());
        LiveChatManager.getInstance().addListener(chatListener);
        AgendaManager.getInstance().addNextAgendaListener(agendaListener);
    }

    /**
     * Swaps the bottom bar for the input box: true hides the normal bar, shows the box and field
     * and raises the soft keyboard, false reverses the visibility only.
     */
    void setInputMode(boolean isInput) {
        if (isInput) {
            normalBar.setVisibility(View.GONE);
            inputBox.setVisibility(View.VISIBLE);
            inputEdit.setVisibility(View.VISIBLE);

            // Focus is requested both before and after the field is made focusable, so the field
            // holds focus when the keyboard is shown below.
            inputEdit.requestFocus();
            inputEdit.setFocusable(true);
            inputEdit.requestFocus();
            InputMethodUtils.showSoftInput(getActivity(), inputEdit);
        } else {
            normalBar.setVisibility(View.VISIBLE);
            inputBox.setVisibility(View.GONE);
            inputEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Repositions the coming-live notice relative to the anchor info view (R.id.a32): to its right
     * with a 6 dp left margin in landscape, below it with a 10 dp top margin in portrait.
     */
    private void updateAnchorLayout(boolean isLandscape) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) comingLiveNoticeView.getLayoutParams();
        if (isLandscape) {
            // removeRule exists only from API 17; on older versions addRule with anchor 0 clears
            // the rule instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                params.removeRule(RelativeLayout.BELOW);
            }else{
                params.addRule(RelativeLayout.BELOW, 0);
            }

            params.addRule(RelativeLayout.RIGHT_OF, R.id.a32);
            params.leftMargin = DisplayUtils.dpToPx(6.0F);
            params.topMargin = 0;
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                params.removeRule(RelativeLayout.RIGHT_OF);
            }else{
                params.addRule(RelativeLayout.RIGHT_OF, 0);
            }

            params.addRule(RelativeLayout.BELOW, R.id.a32);
            params.topMargin = DisplayUtils.dpToPx(10.0F);
            params.leftMargin = 0;
        }
    }

    /**
     * The egg panel shows only for stream type 0, and the egg view only while the current stream
     * is live; a live stream also triggers the one-time hint.
     */
    final void refreshLuckyEgg() {
        if (LiveManager.getInstance().getCurrentStreamType() == 0) {
            luckyEggPanel.setVisibility(View.VISIBLE);
        } else {
            luckyEggPanel.setVisibility(View.GONE);
        }

        if (LiveManager.getInstance().isCurrentStreamLive()) {
            luckyEggView.setVisibility(View.VISIBLE);

            if (!hasShownEggHint()) {
                // Posting to luckyEggView runs the hint later on the UI thread, after the view
                // whose popup anchors the tip is laid out.
                luckyEggView.post(new ShowEggHintTask(this));
            }
        } else {
            luckyEggView.setVisibility(View.GONE);
        }
    }

    /**
     * The tip popup is created lazily, anchored to luckyEggView, and then reused for every tip.
     */
    private void showTip(final String tip, long duration) {
        if (chatTipView == null) {
            chatTipView = new TipPopup(luckyEggView);
            chatTipView.setContentView(R.layout.it);
        }

        // While a tip is still showing, a new one is dropped: neither its text nor a new dismissal
        // is applied.
        if (!chatTipView.isShowing()) {
            TextView tv = (TextView) chatTipView.findViewById(R.id.a3e);
            tv.setText(tip);
            chatTipView.show(0, 5);
            // A negative duration is clamped to 0, so dismissal is queued at once instead of being
            // given a negative delay.
            scheduleTipDismiss(duration < 0 ? 0 : duration);
        }
    }

    final void hideTip() {
        if (chatTipView != null && chatTipView.isShowing()) {
            chatTipView.dismiss();
        }
    }

    /**
     * Missing preferences count as not shown, so the hint would appear again in that case.
     */
    private boolean hasShownEggHint() {
        SharedPreferences sp = PreferenceHelper.getPreferencesForId(getContext(),
                LoginManager.getInstance().getCurrentUserId());
        if (sp != null) {
            return sp.getBoolean(KEY_HAS_SHOW_EGG_HINT, false);
        }
        return false;
    }

    /**
     * Shows the egg hint for 3 seconds and marks it shown for the current user so refreshLuckyEgg
     * will not post it again.
     */
    final void showEggHint() {
        showTip("观看直播有机会获得彩蛋！", 3 * 1000L);
        SharedPreferences sp = PreferenceHelper.getPreferencesForId(getContext(),
                LoginManager.getInstance().getCurrentUserId());
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(KEY_HAS_SHOW_EGG_HINT, true);
            // apply() writes asynchronously; the in-memory value is already updated for the next
            // hasShownEggHint check.
            editor.apply();
        }
    }

    private void scheduleTipDismiss(long delay) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, delay);
        }
    }

    /**
     * Queues message 2 twelve seconds before remaining runs out and message 3, carrying a
     * countdown index in arg1. Example remaining 20: message 2 at 8000 ms, index 0 at 10000 ms.
     * Remaining 5: message 2 at 0 ms, index 6 at 1000 ms. Remaining 10: message 2 at 0 ms, index 1
     * at 1000 ms.
     */
    private void scheduleEggCountdown(long remaining) {
        if (handler != null) {
            // Clearing earlier messages 2 and 3 first keeps a newer qualification from running two
            // countdowns at once.
            handler.removeMessages(2);
            handler.removeMessages(3);
            long t1 = remaining - 12;
            t1 = t1 < 0 ? 0 : t1;
            t1 = t1 * 1000;
            handler.sendEmptyMessageDelayed(2, t1);
            ConditionalLog.verbose(TAG, "addPendingTasksHandleStickerQuaExpiring run turn red anim. ");

            long t2 = 0;
            int index = 0;
            // Index is the count of seconds already inside the final ten; when remaining exceeds
            // ten it becomes 0 and message 3 waits until ten seconds remain.
            index = 10 - (int) remaining;
            if (index >= 0) {
                t2 = t1 + 1000;
                index++;
            } else {
                index = 0;
                t2 = (remaining - 10) * 1000;
            }

            Message m = handler.obtainMessage(3);
            m.arg1 = index;
            handler.sendMessageDelayed(m, t2);
            ConditionalLog.verbose(TAG, "addPendingTasksHandleStickerQuaExpiring run count down. index:" + index);
        }
    }

    /**
     * Only a host of type LiveRoomActivity has extra content to clear; other hosts and a detached
     * fragment are skipped.
     */
    final void clearExtraContent() {
        FragmentActivity act = getActivity();
        if (act != null && act instanceof LiveRoomActivity) {
            ConditionalLog.debug(TAG, "clear extra content view.");
            ((LiveRoomActivity) act).clearExtraContentView(null);
        }
    }

    public void hideKeyboard() {
        InputMethodUtils.hideSoftInput(getActivity(), inputEdit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views and builds the gift, chat and anchor components; inputController from the
        // constructor is already available here.
        View root = inflater.inflate(R.layout.ip, container, false);
        normalBar = (ViewGroup) root.findViewById(R.id.a36);
        chatInputEntry = root.findViewById(R.id.a37);
        chatInputEntry.setOnClickListener(this);

        luckyEggPanel = root.findViewById(R.id.a34);
        luckyEggPanel.setOnClickListener(this);
        root.setOnTouchListener(new LiveRoomTouchListener(this));

        inputEdit = (EditText) root.findViewById(R.id.a3b);
        inputBox = (InputBoxLayout) root.findViewById(R.id.a3_);
        inputBox.addListener(inputBoxListener);

        sendButton = (Button) root.findViewById(R.id.a3c);
        sendButton.setOnClickListener(this);

        comingLiveNoticeView = (ComingLiveNoticeView) root.findViewById(R.id.a33);

        panelView = root.findViewById(R.id.a2t);
        // Auto praise is started on the panel as soon as it is found.
        inputController.startAutoPraise(panelView);
        inputController.setAnimView(panelView.findViewById(R.id.a2u));

        luckyEggView = (LuckyEggView) root.findViewById(R.id.a39);
        luckyEggView.setOnClickListener(this);
        luckyEggView.setOnAnimationListener(eggStateListener);

        giftImage = (LiveGiftImageView) root.findViewById(R.id.a38);
        giftImage.setOnClickListener(this);
        giftContainer = (ViewGroup) root.findViewById(R.id.a2r);
        // Built here, so anything reading giftPresenter before onCreateView sees null, which
        // GiftLoginCallback checks for.
        giftPresenter = new GiftController(getActivity(), giftImage);
        giftDisplay = new LiveGiftDisplayManager(giftContainer);

        anchorInfoView = (LiveAnchorInfoView) root.findViewById(R.id.a32);
        AgendaItem room = LiveManager.getInstance().getCurrentAgendaInfo();
        // Without a current agenda item the anchor view stays hidden until onAgendaChanged
        // supplies one.
        if (room != null) {
            anchorInfoView.setVisibility(View.VISIBLE);
            anchorInfo = AnchorInfo.fromLiveRoomInfo(room);
            anchorInfoView.setAnchorInfo(anchorInfo);
        } else {
            anchorInfoView.setVisibility(View.GONE);
        }

        chatMessages = new LiveManagerController();
        // The manager list request is started before the adapter that receives chatMessages is
        // created.
        chatMessages.requestManagerList(LiveManager.getInstance().getTvId(), null);

        chatList = (RecyclerView) root.findViewById(R.id.a2s);
        LiveChatListScroller manager = new LiveChatListScroller(getActivity(),
                1, false);
        // Stacking from the end keeps short chat histories pinned to the bottom of the list.
        manager.setStackFromEnd(true);
        chatList.setLayoutManager(manager);
        manager.refreshScale();

        chatList.setHasFixedSize(true);
        // Fading starts off; ChatScrollTask enables it once the list can scroll.
        chatList.setVerticalFadingEdgeEnabled(false);

        chatAdapter = new LiveChatAdapter(getActivity(), chatMessages);
        chatList.setAdapter(chatAdapter);
        chatList.setOnTouchListener(new InputDismissTouchListener(this));

        root.setOnClickListener(this);

        // Registration as gift progress callback is deferred by 100 ms, so onProgressReset cannot
        // fire before then.
        ThreadPool.runOnUiThread(new GiftLoadTask(this), 100L);

        refreshLuckyEgg();

        // Agenda listening is registered last, after anchorInfoView exists, because
        // onAgendaChanged writes to it.
        LiveManager.getInstance().addAgendaListener(this);
        rootView = (ViewGroup) root;
        return root;
    }

    @Override
    public void onDestroy() {
        // Stops gift, notice, chat and praise components before marking destroyed; the chat
        // manager instance is released for the whole app, not just this fragment.
        giftPresenter.stop();
        comingLiveNoticeView.release();
        LiveChatManager.getInstance().release();
        inputController.release();
        destroyed = true;
        // Dropping queued messages and nulling the handler makes later scheduleTipDismiss and
        // scheduleEggCountdown calls do nothing.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConditionalLog.debug(TAG, "onConfigurationChanged");
        // Only orientation is acted on, by moving the coming-live notice around the anchor info
        // view.
        updateAnchorLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the gift and send branches also report a beacon event built from
        // the current user, room and stream.
        switch (v.getId()) {
            case R.id.om:
                if (inputActive) {
                    InputMethodUtils.hideSoftInput(getActivity(), inputEdit);
                } else {
                    inputController.onPraiseClicked();
                }
                break;
            // The egg panel only switches playback mode for stream type 0 and a LiveRoomActivity
            // host, passing true while the screen is not landscape.
            case R.id.a34:
                if(getActivity() != null && getActivity() instanceof LiveRoomActivity) {
                    if (LiveManager.getInstance().getCurrentStreamType() == 0) {
                        boolean landscape = DisplayUtils.getOrientation((Context) getActivity()) == Configuration.ORIENTATION_LANDSCAPE;
                        ((LiveRoomActivity) getActivity()).applyPlaybackMode(!landscape);
                    }
                }
                break;
            case R.id.a37:
                // The null login callback means a user who logs in here must tap again to open the
                // input box.
                if (!LoginManager.getInstance().isLoggedIn()) {
                    LoginRouter.getInstance().ensureLoggedIn(getActivity(), null);
                } else {
                    setInputMode(true);
                }
                break;
            case R.id.a38:
                // Taps within 300 ms of the previous are ignored, and no report is sent for them.
                if (InputMethodUtils.isFastClick(300)) return;
                if (!LoginManager.getInstance().isLoggedIn()) {
                    // GiftLoginCallback sends the gift after login; returning here also skips the
                    // report.
                    LoginRouter.getInstance().ensureLoggedIn(getActivity(), new GiftLoginCallback(this));
                    return;
                }
                // Only a successful try adds a one-gift entry for the current user to the local
                // gift display; the report below is sent either way.
                if (giftPresenter.trySendGift(GIFT_ID_ROSE, 1, giftCallback)) {
                    LiveGiftInfo g = LiveGiftInfo.fromUserInfo(LoginManager.getInstance().getCurrentUser());
                    g.giftCount = 1;
                    giftDisplay.addGift(g);
                }
                Properties properties = new Properties();
                properties.put("account_id", LoginManager.getInstance().getCurrentUserId());
                properties.put("room_id", LiveManager.getInstance().getTvId());
                properties.put("stream_id", LiveManager.getInstance().getCurrentStreamId());
                properties.put("host_account_id", LiveManager.getInstance().getCurrentUserId());
                properties.put("gift_id", GIFT_ID_ROSE);
                AccessReportManager.getBeaconReporter().reportPageEventDetail((NamedItem) getActivity(),
                        "stream", "gift_send", properties);
                break;

            case R.id.a39:
                onLuckyEggClick();
                break;
            case R.id.a3c:
                // A non-empty message is sent to the server and echoed into the adapter
                // immediately; an empty one only shows a toast.
                String text = inputEdit.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    LiveChatManager.getInstance().sendTextMessage(text);
                    chatAdapter.sendTextMessage(text);
                    scrollChatToBottom();
                } else {
                    DisplayUtils.showToast("内容不能为空！");
                }
                // The keyboard is hidden, the field cleared and the event reported whether or not
                // a message was sent.
                InputMethodUtils.hideSoftInput(getActivity(), inputEdit);
                inputEdit.setText("");
                Properties properties1 = new Properties();
                properties1.put("account_id", LoginManager.getInstance().getCurrentUserId());
                properties1.put("room_id", LiveManager.getInstance().getTvId());
                properties1.put("stream_id", LiveManager.getInstance().getCurrentStreamId());
                properties1.put("host_account_id", LiveManager.getInstance().getCurrentUserId());
                AccessReportManager.getBeaconReporter().reportPageEventDetail((NamedItem) getActivity(),
                        "stream", "text_message_send", properties1);
                break;
        }
    }

    /**
     * Sends the held egg to the anchor when a usable qualification exists, otherwise shows a
     * 3-second tip.
     */
    private void onLuckyEggClick() {
        // Any pending countdown messages are cancelled on every tap, even when no egg is sent.
        handler.removeMessages(2);
        handler.removeMessages(3);
        ConditionalLog.debug(TAG, "lucky egg click.");
        // A qualification is usable only while it exists, has not expired and has not been used.
        if (stickerQualification != null && !stickerQualification.isExpired()
                && !stickerQualification.used) {
            luckyEggView.playCoinAnimation();
            StickerHelper.playFlyAnimation(rootView, luckyEggView,
                    -100.0F, -1000.0F, eggAnimListener);
            LiveManager.getInstance().sendConsumeStickerRequest(LiveManager.getInstance().getTvId(),
                    stickerQualification.id, stickerQualification.type,
                    LiveManager.getInstance().getCurrentStreamId());
            // Marking it used makes a second tap fall into the tip branch and lets
            // handleChatMessages accept a new qualification.
            stickerQualification.used = true;
            chatAdapter.sendTextMessage("给主播送了一个彩蛋");
            scrollChatToBottom();
        } else {
            showTip("你还没有彩蛋，持续观看获得概率更高哦！", 3 * 1000L);
        }
    }

    @Override
    public void onAgendaChanged() {
        AgendaItem next = LiveManager.getInstance().getCurrentAgendaInfo();
        LegacyLog.debug(TAG, "onChanged agenda = " + next);
        if (next != null) {
            // Visibility is changed through a posted task, while the anchor info itself is set
            // immediately below.
            ThreadPool.runOnUiThread(new AnchorInfoShowTask(this));
            anchorInfo = AnchorInfo.fromLiveRoomInfo(next);
            anchorInfoView.setAnchorInfo(anchorInfo);
            // The new-fans check runs only for a positive anchor user id; the request object is
            // created once and reused.
            if (anchorInfo.userInfo != null && anchorInfo.userInfo.userId > 0) {
                if (userInfoRequest == null) {
                    userInfoRequest = new PersonInfoRequest(0L);
                }
                userInfoRequest.checkNewFans((RequestCallback) giftCallback, anchorInfo.userInfo.userId);
            }
        }
        // Both report variants are sent even when no current agenda item exists.
        if (firstEntry) {
            Properties properties = new Properties();
            properties.put("account_id", LoginManager.getInstance().getCurrentUserId());
            properties.put("room_id", LiveManager.getInstance().getTvId());
            properties.put("stream_id", LiveManager.getInstance().getCurrentStreamId());
            properties.put("host_account_id", LiveManager.getInstance().getCurrentUserId());
            AccessReportManager.getBeaconReporter().reportPageEventDetail((NamedItem) getActivity(),
                    "stream", "room_entry", properties);
            firstEntry = false;
        } else {
            Properties properties = new Properties();
            properties.put("account_id", LoginManager.getInstance().getCurrentUserId());
            properties.put("room_id", LiveManager.getInstance().getTvId());
            properties.put("new_stream_id", LiveManager.getInstance().getCurrentStreamId());
            properties.put("host_account_id", LiveManager.getInstance().getCurrentUserId());
            AgendaItem pre = LiveManager.getInstance().getPreviousAgendaInfo();
            // With no previous agenda item the old stream id is reported as an empty string.
            properties.put("old_stream_id", pre == null ? "" : pre.streamId);
            AccessReportManager.getBeaconReporter().reportPageEventDetail((NamedItem) getActivity(),
                    "stream", "stream_change", properties);
        }

        ThreadPool.runOnUiThread(new RoomCleanupTask(this));
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onProgressReset() {
        if (firstRequest) {
            firstRequest = false;
            giftPresenter.sendGift(GIFT_ID_ROSE, 1, giftCallback);
        } else {
            giftPresenter.sendGift(GIFT_ID_ROSE, 2, giftCallback);
        }
    }

    /**
     * Splits a batch into text and gift messages and handles egg qualifications inline; null
     * entries, entries without liveChatMsg, and unknown types are skipped.
     */
    void handleChatMessages(ArrayList<TUserLiveChatMsg> list) {
        // A null or empty batch returns before the adapter update and the scroll.
        if (list == null || list.size() < 1) {
            return;
        }

        ArrayList<TUserLiveChatMsg> giftMsgs = new ArrayList<>();
        ArrayList<TUserLiveChatMsg> textMsgs = new ArrayList<>();
        for (TUserLiveChatMsg msg : list) {
            if (msg != null && msg.liveChatMsg != null) {
                if (msg.liveChatMsg.msgType == 1) {
                    ConditionalLog.info(TAG, "live chat received:"
                            + msg.liveChatMsg.textMsg.textMsg);
                    // Text (type 1) and official text (type 8) messages without userInfo are
                    // dropped, as are gift messages (type 2).
                    if (msg.userInfo != null) {
                        textMsgs.add(msg);
                    }
                } else if (msg.liveChatMsg.msgType == 2) {
                    ConditionalLog.info(TAG, "live chat received: gift");
                    if (msg.userInfo != null) {
                        giftMsgs.add(msg);
                    }
                } else if (msg.liveChatMsg.msgType == 7) {
                    ConditionalLog.debug(TAG, "live chat received: qualification");
                    if (msg.liveChatMsg.stickerQualification != null) {
                        // A qualification is taken only when none is held or the held one is
                        // expired or used; a valid unused one ignores incoming ones.
                        if (stickerQualification == null || stickerQualification.isExpired()
                                || stickerQualification.used) {
                            // A redelivery of the held id is skipped: held id 5 already used with
                            // incoming id 5 is ignored, while incoming id 6 replaces it.
                            if (stickerQualification != null && stickerQualification.id == msg.liveChatMsg.stickerQualification.id) {
                                ConditionalLog.debug(TAG, "live chat received. return qua id:" + stickerQualification.id);
                                continue;
                            }

                            ConditionalLog.debug(TAG, String.format("live chat received: get new qua :(%1$s)",
                                    stickerQualification != null ? stickerQualification.isExpired() + ",use:"
                                            + stickerQualification.used + ",et:" + stickerQualification.expireTime : null));
                            // The conversion can return null, in which case no tip, animation or
                            // countdown follows and the field stays null.
                            stickerQualification = StickerQualification.from(msg.liveChatMsg.stickerQualification);
                            if (stickerQualification != null) {
                                ConditionalLog.info(TAG, String.format("live chat received. get sticker qua id:%1$S, type:%2$s, et:%3$s, iw:%4$s",
                                        stickerQualification.id, stickerQualification.type, stickerQualification.expireTime, stickerQualification.inWindow));
                                showTip("恭喜你获得了一个彩蛋，可以送给主播哦！", 5 * 1000L);
                                luckyEggView.playStartAnimation();
                                // expireTime is treated as the number of seconds left, as
                                // scheduleEggCountdown multiplies its parts by 1000.
                                scheduleEggCountdown(stickerQualification.expireTime);
                            }
                        }
                    }
                } else if (msg.liveChatMsg.msgType == 8) {
                    ConditionalLog.debug(TAG, "live chat received: official text");
                    if (msg.userInfo != null) {
                        textMsgs.add(msg);
                    }
                }
            }
        }
        // Both lists are passed on even when empty, followed by a scroll.
        chatAdapter.addMessages(textMsgs);
        giftDisplay.addChatMessages(giftMsgs);
        scrollChatToBottom();
    }

    /**
     * ChatScrollTask runs 300 ms later on the UI thread, after the new items have been handed to
     * the adapter.
     */
    private void scrollChatToBottom() {
        ThreadPool.runOnUiThread(new ChatScrollTask(this), 300L);
    }
}
