/*
 * Drives the header of a channel's home page: it loads channel info, first from a cache and then
 * by request, and binds the name, icon, member count, join and sign buttons, the rank or
 * personal-score panel, the description or clock tip, and a live section. The view is inflated
 * lazily by updateHeader on the first data. Many bound fields start as ViewStub placeholders that
 * are inflated on demand and written back into the same field. Event and publish listeners are
 * registered in onCreate2 and removed in onDestroy2, and load outcomes are posted to the main
 * thread through mainHandler.
 */
package com.tencent.gamebible.channel.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.channel.home.live.ChannelBookLiveViewHelper;
import com.tencent.gamebible.channel.home.signin.ChannelSignUpManager;
import com.tencent.gamebible.channel.infopage.ChannelInfoActivity;
import com.tencent.gamebible.channel.infopage.medal.ChannelMedalActivity;
import com.tencent.gamebible.channel.integralrating.ChannelIntegralRankActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;

import java.util.Locale;

import unnamed.ChannelInfoManager;
import unnamed.ConditionalLog;
import unnamed.LegacyLog;
import unnamed.PreferenceHelper;
import unnamed.ViewBinder2;

public class ChannelHeaderViewController extends BaseViewFragment implements View.OnClickListener {

    /**
     * Receives the outcome of a channel info load: success flag, info, error code and message; it
     * is held in resultListener and set through setListener.
     */
    public interface ResultListener {

        void onResult(boolean success, ChannelInfo info, int errorCode, String errorStr);
    }

    static final String TAG = ChannelHeaderViewController.class.getSimpleName();


    /**
     * Built once, when the class is initialised, from the user id current at that moment. It names
     * the preference file in the same way getClosedDescPrefs does for the current user.
     */
    static final String closeDescFlagKey = new StringBuilder().append(
            LoginManager.getInstance().getCurrentUserId()).append("closeChannelDescFlag").toString();
    /**
     * Channel whose header is shown; it is fixed at construction and used as the key for requests,
     * preference entries and report parameters.
     */
    private final long channelId;
    /**
     * Several of the views below are checked for ViewStub where they are used; the first time they
     * are shown, the field is replaced by the inflated view.
     */
    @Bind(R.id.ahf)
    GameBibleAsyncImageView ivHomeBg;
    @Bind(R.id.oo)
    ChannelIconImageView ivChannelIcon;
    @Bind(R.id.fo)
    TextView tvChannelName;
    @Bind(R.id.ahh)
    TextView tvChannelCreatorName;
    @Bind(R.id.ahi)
    TextView tvChannelMemberCount;
    @Bind(R.id.ahj)
    View addAndSignBtnContainer;
    @Bind(R.id.ahk)
    View btnJoinChannel;
    @Bind(R.id.ahl)
    View btnAdded;
    @Bind(R.id.ahm)
    View btnSign;
    @Bind(R.id.ahn)
    View btnSigned;
    @Bind(R.id.aho)
    View llMyInfo;
    @Bind(R.id.ahp)
    View mRankListView;
    @Bind(R.id.ahq)
    View llDescContainer;
    @Bind(R.id.ahr)
    View llClockContainer;

    @Bind(R.id.aht)
    ViewGroup liveContaniner;

    @Bind(R.id.ahs)
    View channelOwnerGuideContainer;

    /**
     * Text view inside the description container; it stays null until updateChannelDesc inflates
     * that stub, and it is assigned only there.
     */
    TextView channelDescText;

    private ChannelInfoModel channelInfoManager;
    /**
     * Bound to the main looper, so load notifications and the delayed tip run on the UI thread
     * whatever thread triggered them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Callback passed to every channel info request made by requestChannelInfo.
     */
    private ActivityRequestCallback<ChannelInfo> channelInfoCallback = new ChannelInfoCallback(this, this);

    /**
     * The clock, join, login, publish, sign and feeds listeners are created once with this
     * controller, registered in onCreate2 and handed to the matching unregister call in
     * onDestroy2.
     */
    private EventReceiver clockStateListener = new PunchClockEventHandler(this);
    private EventReceiver joinExitListener = new JoinExitEventHandler(this);
    private ChannelInfoManager channelJoinManager;
    private ActivityRequestCallback joinChannelCallback = new JoinChannelCallback(this, null);
    private EventReceiver loginListener = new LoginEventHandler(this);
    private PublishListener publishListener = new PublishResultListener(this);
    private EventReceiver signListener = new SignUpEventHandler(this);
    private EventReceiver feedsListener = new ChannelStateEventHandler(this);
    /**
     * Latest channel info, first filled from the cache in loadCachedInfo; onClick ignores clicks
     * while it is null.
     */
    ChannelInfo channelInfo;

    /**
     * showOwnerGuide acts only once both infoLoaded and feedsLoaded are true.
     */
    boolean infoLoaded = false;
    boolean tipsShown;
    boolean feedsLoaded = false;
    boolean descEnabled = true;

    private ChannelBookLiveViewHelper liveViewHelper;

    private ChannelBookLiveViewHelper.LiveShowListener liveListener = new LiveShowDescListener(this);

    public ChannelHeaderViewController(long channelId) {

        this.channelId = channelId;
    }

    /**
     * The managers are created before loadCachedInfo, which reads from channelInfoManager. When
     * the cache had info, the header is already drawn, so the refresh runs without the loading
     * overlay; when it had none, requestChannelInfo(true) shows the overlay while fetching.
     */
    @Override
    protected void onCreate2() {
		super.onCreate2();
		channelInfoManager = new ChannelInfoModel();
		channelJoinManager = new ChannelInfoManager();
        boolean loabed = loadCachedInfo();
        requestChannelInfo(!loabed);
        registerJoinListener();
        registerLoginListener();
        registerPublishListener();
        registerFeedsListener();
        registerClockListener();
        registerSignListener();
    }

    /**
     * Removes each listener added in onCreate2 and releases the live helper, which exists only
     * once the view has been inflated.
     */
    @Override
    protected void onDestroy2() {
		super.onDestroy2();
        unregisterJoinListener();
        unregisterLoginListener();
        unregisterPublishListener();
        unregisterFeedsListener();
        unregisterSignListener();
        unregisterClockListener();

        if (liveViewHelper != null) {
            liveViewHelper.onDestroy();
        }
    }

    /**
     * Fetches the channel info again without showing the loading overlay.
     */
    @Override
    public void startRefresh() {
        requestChannelInfo(false);
    }

    /**
     * Binds the annotated fields to the inflated view, so it must run after inflateView. Only the
     * icon and the creator name get click handling here; other clickable views are wired when
     * their stubs inflate.
     */
    private void initViews() {
        ViewBinder2.bind(this, getView());
        ivHomeBg.getAsyncOptions().setConfig(Bitmap.Config.ARGB_8888);
        ivHomeBg.setForeground(new ColorDrawable(Color.TRANSPARENT));
        ivChannelIcon.setOnClickListener(this);
        tvChannelCreatorName.setOnClickListener(this);
    }

    /**
     * Draws cached info at once if the model has it and then returns true, so onCreate2 can skip
     * the loading overlay. On a cache miss channelInfo stays null and nothing is drawn.
     */
    private boolean loadCachedInfo() {
        channelInfo = channelInfoManager.getChannelInfo(channelId);
        boolean loaded = false;
        if (channelInfo != null) {
            updateHeader();
            notifyLoadCompleted();
            loaded = true;
        }
        return loaded;
    }

    /**
     * Inflation happens on the first header update rather than in onCreate2, and only while
     * getView() is null, so binding and live-helper creation happen once.
     */
    private void ensureViewInflated() {
        if (getView() == null) {
            inflateView(R.layout.on);
            initViews();
            initLiveView();
        }
    }


    void getHost() {
        requestChannelInfo(false);
    }

    /**
     * A true argument shows the loading overlay before the request is sent; the result comes back
     * through channelInfoCallback.
     */
    void requestChannelInfo(boolean transparent) {
        if (transparent) {
            hideActivityPanel();
        }

        channelInfoManager.requestChannelInfo(channelId, channelInfoCallback);
    }

    /**
     * Shows the server's tip text as a toast half a second later on the main thread, when
     * info.tips is non-empty and tipsShown is false.
     */
    private  void showTips(ChannelInfo info) {
        String tips = info.tips;
        if (!TextUtils.isEmpty(tips)&&!tipsShown) {
            tipsShown = false;
            mainHandler.postDelayed(new PageLoadRunnable(this, tips), 500);
        }
    }

    /**
     * Builds a short toast from a custom layout centred on the screen; setView replaces the
     * default toast view, so the text goes into the layout's own TextView.
     */
    static void showToast(Context context, String tips) {
        Toast tt = new Toast(context);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View v = mInflater.inflate(R.layout.nv, null);
        TextView t = (TextView) v.findViewById(R.id.ov);
        t.setText(tips);
        tt.setView(v);
        tt.setGravity(Gravity.CENTER, 0, 0);
        tt.setDuration(Toast.LENGTH_SHORT);
        tt.show();
    }

    private void registerClockListener() {
        EventCenter.getInstance().register(clockStateListener, "set_clock_state", 1, 2);
    }

    private void unregisterClockListener() {
        EventCenter.getInstance().unregister(clockStateListener);
    }

    private void registerJoinListener() {
        EventCenter.getInstance().register(joinExitListener, "join_or_exit_channel", 1, 2);
    }

    private void unregisterJoinListener() {
        EventCenter.getInstance().unregister(joinExitListener);
    }

    /**
     * Redraws the whole header from channelInfo, which must be non-null. The order matters:
     * ensureViewInflated creates liveViewHelper, which updateChannelDesc reads through
     * updateClockSection and which registerCallback needs afterwards.
     */
    final void updateHeader() {
        ensureViewInflated();
        ChannelInfo info = this.channelInfo;
        bindHeaderInfo(info);
        updateJoinButtons(info);
        updateClockSection(info);
        liveViewHelper.registerCallback();
    }

    /**
     * For joined members (memberStatus 1) of punch-type channels, the clock tip replaces the
     * description when the user has not dismissed it (the preference defaults to true) and the
     * PunchAlarmClock extra is "0". For example, with the preference unset and the extra "0" the
     * clock tip shows; with the extra "1" or empty, the description path runs instead.
     */
    void updateClockSection(ChannelInfo info) {
        if (isSpecialContentType(info.contentType) && info.memberStatus == 1) {
            SharedPreferences spf = ChannelPunchPrefs.getClockPrefs(getActivity());
            boolean hasClock = spf.getBoolean("key" + channelId, true);
            boolean isClockClose = false;
            // The emptiness check keeps equals off a missing value; a missing or empty
            // PunchAlarmClock leaves isClockClose false.
            if (!TextUtils.isEmpty(info.extra.get("PunchAlarmClock"))) {
                isClockClose = info.extra.get("PunchAlarmClock").equals("0");

            } else {
                LegacyLog.debug(TAG, "error param");
            }


            ConditionalLog.debug(TAG,
                    String.format("hasClock=%b,isClockClose=%b", hasClock, isClockClose));
            if (hasClock && isClockClose) {
                llDescContainer.setVisibility(View.GONE);
                showClockContainer();
            } else {
                llClockContainer.setVisibility(View.GONE);
                updateChannelDesc(info);
            }
        } else {
            llClockContainer.setVisibility(View.GONE);
            updateChannelDesc(info);
        }
    }

    /**
     * The stub is inflated only once. Its cancel and detail buttons get click handling at that
     * moment, and afterwards the field holds the real container.
     */
    private void showClockContainer() {
        if (llClockContainer instanceof ViewStub) {
            llClockContainer = ((ViewStub) llClockContainer).inflate();
            View btnCancel = llClockContainer.findViewById(R.id.ajj);
            View btnDetail = llClockContainer.findViewById(R.id.ajk);
            btnCancel.setOnClickListener(this);
            btnDetail.setOnClickListener(this);
        }
        llClockContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The description shows only when info.substract is non-empty, the user has not closed it for
     * this channel (the preference defaults to false) and the live section is not showing.
     * Otherwise the container is hidden, whether it is still a stub or not.
     */
    private void updateChannelDesc(ChannelInfo info) {
        SharedPreferences sp = getClosedDescPrefs(getActivity());
        boolean isClose = sp.getBoolean("key" + channelId, false);
        ConditionalLog.debug(TAG, "setupChannelDesc:" + info.substract + ", isClose:" + isClose + ",viso"+"="+liveViewHelper.isLiveShowing());
        if (!TextUtils.isEmpty(info.substract) && !isClose&&!liveViewHelper.isLiveShowing()) {
            if (llDescContainer instanceof ViewStub) {
                llDescContainer = ((ViewStub) llDescContainer).inflate();
                View close = llDescContainer.findViewById(R.id.ajl);
                close.setOnClickListener(this);
                channelDescText = (TextView) llDescContainer.findViewById(R.id.ajm);
            }
            llDescContainer.setVisibility(View.VISIBLE);
            channelDescText.setText(info.substract);
        } else {
            llDescContainer.setVisibility(View.GONE);
        }
    }
    /**
     * The preference file is named after the current user id, so a closed description is
     * remembered per user, with one key per channel.
     */
    private static SharedPreferences getClosedDescPrefs(Context context) {
        return PreferenceHelper.getNamedPreferences(context, new StringBuilder().append(
                LoginManager.getInstance().getCurrentUserId()).append("closeChannelDescFlag").toString());
    }

    private void bindHeaderInfo(ChannelInfo info) {
        ivHomeBg.setImageUrl(info.bgPic);
        ivChannelIcon.setChannelType(info.contentType);
        ivChannelIcon.setAsyncImageUrl(info.icon);
        tvChannelName.setText(info.name);
        tvChannelCreatorName.setText(info.creatorName);
        // The member count renders as the number followed by 人; for example, memberNum 120 gives
        // 120人.
        tvChannelMemberCount.setText(String.format(Locale.getDefault(), "%d人", info.memberNum));
    }

    /**
     * Shows the member's level icon, honour title, progress toward the next level and the current
     * user's avatar. A ranking of 0 means unranked and shows 暂无排名; otherwise, for example, ranking
     * 3 gives 第3名.
     */
    public void bindMyInfo(ChannelInfo info) {
        llMyInfo = inflateIfStub(llMyInfo);
        ImageView rankImg = (ImageView) llMyInfo.findViewById(R.id.ajp);
        TextView tvTitle = (TextView) llMyInfo.findViewById(R.id.ajq);
        AvatarImageView mine = (AvatarImageView) llMyInfo.findViewById(R.id.ajo);
        ProgressBar bar = (ProgressBar) llMyInfo.findViewById(R.id.ajr);

        TextView tvRank = (TextView) llMyInfo.findViewById(R.id.ajt);
        rankImg.setImageDrawable(ChannelRankIcons.getRankIcon(getActivity(), info.currentLevel));
        tvTitle.setText(info.honor);
        ConditionalLog.debug(TAG, "honor:" + info.honor);
        ConditionalLog.debug(TAG, "pecent:" + info.curScore2NextLevelPercent);
        bar.setProgress(info.curScore2NextLevelPercent);
        mine.setAvatarUrl(LoginManager.getInstance().getCurrentUser().getUserIcon());

        mine.setVipIconLevel(LoginManager.getInstance().getCurrentUser().authenType, 7);
        if (info.ranking == 0) {

            tvRank.setText("暂无排名");
        } else
            tvRank.setText(String.format(Locale.getDefault(), "第%d名", info.ranking));
        llMyInfo.findViewById(R.id.aho).setOnClickListener(this);
        llMyInfo.findViewById(R.id.ajs).setOnClickListener(this);
    }

    /**
     * Logged-in members of punch channels see only the added button. Other logged-in members see
     * their sign state and their own info panel. Everyone else gets the join button, plus the
     * channel rank list unless the channel is punch-type.
     */
    final void updateJoinButtons(ChannelInfo info) {
        if (info.memberStatus == 1 && LoginManager.getInstance().isLoggedIn()) {
            if (isSpecialContentType(info.contentType)) {
                btnAdded = inflateIfStub(btnAdded);
                btnJoinChannel.setVisibility(View.GONE);
                btnSigned.setVisibility(View.GONE);
                btnSign.setVisibility(View.GONE);
                hideMyInfoViews();
            } else {
                btnJoinChannel.setVisibility(View.GONE);
                btnAdded.setVisibility(View.GONE);
                updateSignButton(info);
                mRankListView.setVisibility(View.GONE);
                bindMyInfo(info);
            }
        } else {
            btnJoinChannel = inflateIfStub(btnJoinChannel);
            btnJoinChannel.setOnClickListener(this);
            btnSign.setVisibility(View.GONE);
            btnSigned.setVisibility(View.GONE);
            btnAdded.setVisibility(View.GONE);
            if (isSpecialContentType(info.contentType)) {
                hideMyInfoViews();
            } else {

                if(mRankListView instanceof ViewStub){

                }
                mRankListView = inflateIfStub(mRankListView);
                // Only a RankListView receives the channel id, click handling and a refresh, and
                // the refresh runs on every button update that reaches this branch.
                if(mRankListView instanceof RankListView){
                    RankListView rkv = (RankListView) mRankListView;
                    rkv.setChannelId(channelId);
                    rkv.setOnClickListener(this);
                    rkv.refresh();
                }
                llMyInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Visibility is written only when it is not already GONE.
     */
    private void hideMyInfoViews() {
        if (llMyInfo.getVisibility() != View.GONE)
            llMyInfo.setVisibility(View.GONE);
        if (mRankListView.getVisibility() != View.GONE)
            mRankListView.setVisibility(View.GONE);
    }

    /**
     * Punch and one-key-punch channels share layout rules: no rank or personal panel, and
     * eligibility for the clock tip.
     */
    private static boolean isSpecialContentType(int contentType) {
        return contentType == ChannelInfo.CONTENT_TYPE_PUNCH || contentType == ChannelInfo.CONTENT_TYPE_ONEKEY_PUNCH;
    }

    /**
     * Returns the inflated view for a stub, or the view itself, and makes it visible either way.
     * Callers must store the result back into their field, since a ViewStub can be inflated only
     * once.
     */
    private static View  inflateIfStub(View view) {
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        view.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * A value of 1 in alreadySingUp shows the signed state. Any other value inflates the sign
     * button if needed and routes its click to signIn through onClick.
     */
    final void updateSignButton(ChannelInfo info) {

        if (info.alreadySingUp == 1) {
            this.btnSigned.setVisibility(View.VISIBLE);
            this.btnSign.setVisibility(View.GONE);
        } else {
            this.btnSigned.setVisibility(View.GONE);
            if (this.btnSign instanceof ViewStub) {
                btnSign = ((ViewStub) btnSign).inflate();
            }
            this.btnSign.setVisibility(View.VISIBLE);
            btnSign.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // All clicks are ignored until channelInfo is loaded. The icon and the creator name share
        // one case and split on id: the icon opens channel info, the name opens the creator's
        // personal page.
        if (channelInfo != null) {
            switch (v.getId()) {
                case R.id.oo:
                case R.id.ahh:
                    if(v.getId()==R.id.oo)
                        ChannelInfoActivity.launch(getActivity(), channelInfo.channelId, "");
                    else
                    PersonalCenterActivity.start(this.getActivity(), this.channelInfo.creatorUid);
                    break;
                case R.id.ahk:
                    // Logged-out users are sent to login instead of joining, but the join-button
                    // report is sent in both cases.
                    if (LoginManager.getInstance().isLoggedIn()) {
                        joinChannel();
                    } else {
                        LoginRouter.getInstance().ensureLoggedIn(getActivity(), null);
                    }
                    FeedReporter.reportContextEvent(getActivity(), "channel_join_button", new FeedReporter.ReportParams()
                            .addParam("channel_id", String.valueOf(this.channelId))
                            .addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                            .getParams());
                    break;
                case R.id.ahm:
                    signIn();
                    break;
                case R.id.aho:
                case R.id.ajn:
                    // Opens the medal page with the current user's id and nickname for this
                    // channel.
                    ChannelMedalActivity.start(getActivity(), channelInfo.channelId,
                            LoginManager.getInstance().getCurrentUserId(),0,
                            LoginManager.getInstance().getCurrentUser().nickName);
                    FeedReporter.reportContextEvent(getActivity(), "my_channel_scoreboard_button", new FeedReporter.ReportParams()
                            .addParam("channel_id", String.valueOf(this.channelId))
                            .addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                            .getParams());
                    break;
                case R.id.ajk:
                    ChannelInfoActivity.launch(getActivity(), channelId, "");
                    break;
                case R.id.ajl:
                    closeDescTip();
                    break;
                case R.id.ahp:
                case R.id.ajs:
                    {
                        // Opens the integral rank page, passing 1 when the user is a member and 0
                        // otherwise.
                        boolean joined = channelInfo.memberStatus == 1;
                        ChannelIntegralRankActivity.start(getActivity(), channelId, joined ? 1 : 0);
                        FeedReporter.reportContextEvent(getActivity(), "channel_scoreboard_button",
                                new FeedReporter.ReportParams()
                                        .addParam("channel_id",
                                                String.valueOf(this.channelId))
                                        .addParam("account_id",
                                                String.valueOf(LoginManager
                                                        .getInstance().getCurrentUserId()))
                                        .getParams());
                    }
                    break;
                case R.id.ajj:
                    // Stores the dismissal first, then redraws the description so it can take the
                    // freed place.
                    closeClockTip();
                    updateChannelDesc(channelInfo);
                    break;
            }
        }
    }

    /**
     * Hides the description and writes true under "key" plus the channel id, which
     * updateChannelDesc reads on later loads.
     */
    private void closeDescTip() {
        llDescContainer.setVisibility(View.GONE);
        getClosedDescPrefs(getActivity()).edit().putBoolean("key" + channelId, true).apply();
    }

    /**
     * Writes false under the key that updateClockSection reads with a default of true, so the
     * clock tip stays hidden for this channel.
     */
    private void closeClockTip() {
        llClockContainer.setVisibility(View.GONE);
        ChannelPunchPrefs.getClockPrefs(getActivity()).edit().putBoolean("key" + channelId, false).apply();
    }

    /**
     * Shows the loading overlay, then asks the join manager; the outcome goes to
     * joinChannelCallback.
     */
    private void joinChannel() {
        hideActivityPanel();
        channelJoinManager.joinChannel(channelId, joinChannelCallback);
    }

    private void signIn() {
        hideActivityPanel();
        // No callback is passed, so the reply is not handled here; signListener is registered for
        // ChannelSign events.
        ChannelSignUpManager.getInstance().requestSignUp(channelId, null);

    }

    /**
     * signin_success is reported as 0 when signing in succeeded and -1 when it failed.
     */
    void reportSignIn(boolean signin) {
        FeedReporter.reportContextEvent(getActivity(), "channel_signin_button",
                new FeedReporter.ReportParams()
                        .addParam("channel_id", String.valueOf(this.channelId))
                        .addParam("account_id",
                                String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                        .addParam("signin_success", String.valueOf(signin ? 0 : -1))
                        .getParams());
    }

    /**
     * Shows the host activity's loading indicator; a host that is not a CommonControlActivity gets
     * nothing.
     */
    private void hideActivityPanel() {
        Activity activty = getActivity();
        if (activty instanceof CommonControlActivity) {
            CommonControlActivity ccActivity = (CommonControlActivity) activty;
            ccActivity.showLoading();
        }
    }

    /**
     * Dismisses the loading indicator that hideActivityPanel shows.
     */
    final void showActivityPanel() {
        Activity activty = getActivity();
        if (activty instanceof CommonControlActivity) {
            CommonControlActivity ccActivity = (CommonControlActivity) activty;
            ccActivity.dismissLoading();
        }
    }

    /**
     * Posting defers the success notification until after the current call returns, even when
     * already on the main thread.
     */
    final void notifyLoadCompleted() {
        mainHandler.post(new SuccessNotifyRunnable(this));
    }

    void postLoadResult(int code, String msg) {
        mainHandler.post(new FailureNotifyRunnable(this, code, msg));
    }

    ResultListener resultListener;

    public void setListener(ResultListener listener) {
        this.resultListener = listener;
    }

    private void registerLoginListener() {
        EventCenter.getInstance().register(loginListener, "login_manager", 1, 3);
    }

    private void unregisterLoginListener() {
        EventCenter.getInstance().unregister(loginListener);
    }

    private void registerPublishListener() {
        PublishManager.getInstance().addListener(publishListener);
    }

    private void unregisterPublishListener() {
        PublishManager.getInstance().removeListener(publishListener);
    }

    private void registerSignListener() {
        EventCenter.getInstance().register(signListener, "ChannelSign", 1, 2);
    }

    private void unregisterSignListener() {
        EventCenter.getInstance().unregister(signListener);
    }

    private void registerFeedsListener() {

        EventCenter.getInstance().register(feedsListener, "channel_request_feeds", 1);
    }

    private void unregisterFeedsListener() {
        EventCenter.getInstance().unregister(feedsListener);
    }

    /**
     * Acts only once info and feeds are both loaded. The guide is inflated only while its field is
     * still a stub, only for the channel creator and only when the preference allows it. The feeds
     * listener is dropped afterwards whether or not the guide showed.
     */
    final synchronized void showOwnerGuide() {

        if (infoLoaded && feedsLoaded) {
            if (shouldShowOwnerGuide(getActivity()) && channelInfo != null && channelInfo.creatorUid == LoginManager.getInstance().getCurrentUserId()) {
                if (channelOwnerGuideContainer instanceof ViewStub) {
                    channelOwnerGuideContainer = ((ViewStub) channelOwnerGuideContainer).inflate();
                    if (channelOwnerGuideContainer instanceof ChannelOwnerGuideView) {
                        ChannelOwnerGuideView view = (ChannelOwnerGuideView) channelOwnerGuideContainer;
                        view.setChannelInfo(channelInfo);
                    }
                }
            }
            unregisterFeedsListener();
        }
    }

    /**
     * Missing preferences or a missing key count as yes, so the guide shows by default.
     */
    private static boolean shouldShowOwnerGuide(Context context) {
        SharedPreferences sp = PreferenceHelper.getCachePreferences(context);
        if (sp != null) {
            return sp.getBoolean("SHOW_CHANNEL_OWNER_GUIDE", true);

        }
        return true;
    }

    /**
     * Needs liveContaniner bound, so it runs after initViews; the helper starts loading the book
     * info at once and reports through liveListener.
     */
    private void initLiveView() {
        liveViewHelper = new ChannelBookLiveViewHelper(getActivity(), liveContaniner, channelId, liveListener);
        liveViewHelper.loadBookInfo();
    }

}
