/*
 * Shows and edits one channel's details. The activity reads a channel id, a name and optional
 * cached info from its intent, binds its views, renders any cached TGetPindaoInfoRsp at once and
 * requests a fresh copy, whose callback stores it in channelInfo and renders again.
 * showChannelInfo decides which rows are visible and clickable from whether the current user
 * created or follows the channel. onClick and onCheckedChanged then turn taps into page launches,
 * server requests and report events. Switches are set in code with their listener detached, so
 * loading a state sends nothing back.
 */
package com.tencent.gamebible.channel.infopage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventHandler;
import com.tencent.component.task.Task;
import com.tencent.component.task.TaskListener;
import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.creation.ChannelIcon;
import com.tencent.gamebible.channel.creation.SelectChannelIconDialog;
import com.tencent.gamebible.channel.dataview.ChannelDataViewActivity;
import com.tencent.gamebible.channel.home.ChannelPunchPrefs;
import com.tencent.gamebible.channel.home.ChannelRankIcons;
import com.tencent.gamebible.channel.home.live.ChannelBookLiveViewHelper2;
import com.tencent.gamebible.channel.infopage.dialog.DatePickerDalog;
import com.tencent.gamebible.channel.infopage.medal.ChannelMedalActivity;
import com.tencent.gamebible.channel.infopage.member.ChannelMembersActivity;
import com.tencent.gamebible.channel.integralrating.ChannelIntegralRankActivity;
import com.tencent.gamebible.channel.levelname.ChannelLevelNameActivity;
import com.tencent.gamebible.channel.pk.PKDetailRequest;
import com.tencent.gamebible.channel.recommond.CombineChannelListActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TGetPindaoInfoRsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.picture.PreviewImageActivity;
import com.tencent.gamebible.share.share.ShareActivity;
import com.tencent.gamebible.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.NamedItem;
import unnamed.PreferenceHelper;
import unnamed.WnsPushManager2;
import unnamed.ChannelInfoManager;

/**
 * Acts as its own click, switch and icon-picker listener, so each handler switches on the view id;
 * the helper callbacks created below are handed this page as an argument.
 */
public class ChannelInfoActivity extends ActionBarActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, SelectChannelIconDialog.OnIconSelectedListener {

    /**
     * Each annotated field is filled by ButterKnife.bind in initViews from the id on its
     * annotation; the fields are null until then and must stay non-private for the binder's direct
     * assignments.
     */
    @Bind(R.id.fo)
    TextView mChannelName;

    @Bind(R.id.kz)
    TextView mChannelTopicType;

    @Bind(R.id.l1)
    TextView mChannelType;

    @Bind(R.id.l0)
    LinearLayout mChannelTypeLayout;

    @Bind(R.id.l2)
    RelativeLayout mChannelCreatorLayout;

    @Bind(R.id.l5)
    LinearLayout mChannelIntroLayout;

    @Bind(R.id.l8)
    TextView mChannelIntro;

    @Bind(R.id.l9)
    RelativeLayout mChannelMemberLayout;

    @Bind(R.id.la)
    TextView mChannelMemberAdminText;

    @Bind(R.id.l7)
    ImageView mModifyIcon;

    @Bind(R.id.lb)
    TextView mMemberCount;

    @Bind(R.id.lc)
    ImageView mMemberMore;

    @Bind(R.id.ld)
    LinearLayout mChannelAdminLayout;

    @Bind(R.id.kw)
    ChannelIconImageView mChannelIcon;

    @Bind(R.id.l3)
    TextView mOwerName;

    @Bind(R.id.lx)
    LinearLayout mRankListLayout;

    @Bind(R.id.ls)
    LinearLayout mScoreRankLayout;

    @Bind(R.id.m9)
    Button mLikeBtn;

    @Bind(R.id.m6)
    TextView mChannelInvitationCode;

    @Bind(R.id.m4)
    LinearLayout mChannelInvitationLayout;

    @Bind(R.id.m5)
    TextView shareChannel;

    @Bind(R.id.m7)
    View mLiveSwitchview;

    @Bind(R.id.m8)
    SwitchButton mLiveSwitchBtn;

    @Bind(R.id.m3)
    SwitchButton mDaylyMsgSwitchBtn;

    @Bind(R.id.m1)
    SwitchButton mClockSwitchBtn;

    @Bind(R.id.lw)
    TextView mMineRank;

    @Bind(R.id.lp)
    RelativeLayout mChannelLevelLayout;

    @Bind(R.id.ll)
    TextView dataInfo;

    @Bind(R.id.ln)
    RelativeLayout creatorHelpLayout;

    @Bind(R.id.lq)
    ImageView mMineLevel;

    @Bind(R.id.lk)
    RelativeLayout channelDataLayout;

    @Bind(R.id.le)
    RelativeLayout channelNickNameLayout;

    @Bind(R.id.lg)
    RelativeLayout channelPunchLimitLayout;

    @Bind(R.id.lj)
    TextView channelPunchLimit;

    @Bind(R.id.li)
    View channelPunchLimitRedDot;

    @Bind(R.id.m2)
    RelativeLayout channelDayReportLayout;

    @Bind(R.id.ly)
    RelativeLayout channelClockLayout;

    @Bind(R.id.m0)
    TextView mClockHint;

    @Bind(R.id.kx)
    ImageView channelIconEdit;

    /**
     * -1 means no id came with the intent; then no info request is sent and only cached info, if
     * any, is shown. The id is also part of the per-channel preference keys.
     */
    long channelId = -1;
    /**
     * Mirrors the live switch and is written only by setLiveSwitchChecked. infoCallback shows the
     * switch row to a non-creator only when this is already true at the moment the result arrives.
     */
    private boolean liveEnabled = false;
    /**
     * When true, the next switch-off of the clock skips the cancelClock request; that branch
     * always clears the flag, so it covers a single change.
     */
    boolean skipClockOff;
    private String channelName;
    ChannelInfoManager channelService;
    ChannelBookLiveViewHelper2 liveService;
    /**
     * Starts as the cached info from the intent and is replaced by each server result;
     * exitCallback edits its focusFlag in place. Several click cases check it for null because
     * taps can arrive before any info has loaded.
     */
    TGetPindaoInfoRsp channelInfo = null;

    private long gameId = -1;
    /**
     * Set when the content type is 4. It picks the one-key event names instead of the digital ones
     * when clock switch changes are reported.
     */
    private boolean oneKeyPunch;

    private int screenWidth;
    /**
     * Holds the icon dialog opened from the channel icon; the chosen icon comes back through
     * onIconSelected.
     */
    SelectChannelIconDialog iconPicker;

    /**
     * Reads from the logged-in user's preferences, so each user has a separate flag per channel.
     * For channel 42 the key is __punch_limit_red_dot_42__. A missing key reads as false, meaning
     * the dot has not been shown yet.
     */
    private boolean isPunchLimitRedDotShown(long channelId) {
        SharedPreferences pref = PreferenceHelper.getPreferencesForId(this, LoginManager.getInstance().getCurrentUserId());
        return pref.getBoolean(String.format("__punch_limit_red_dot_%d__", channelId), false);
    }

    /**
     * Writes the same key that isPunchLimitRedDotShown reads; apply stores the value without
     * waiting for the disk write.
     */
    private void markPunchLimitRedDotShown(long channelId) {
        SharedPreferences pref = PreferenceHelper.getPreferencesForId(this, LoginManager.getInstance().getCurrentUserId());
        pref.edit().putBoolean(String.format("__punch_limit_red_dot_%d__", channelId), true).apply();
    }

    /**
     * Handles the channel info request sent from initViews.
     */
    ActivityRequestCallback<TGetPindaoInfoRsp> infoCallback = new ActivityRequestCallback<TGetPindaoInfoRsp>(this) {
        @Override
        protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
            // A failed load closes the page instead of leaving the cached or empty views on
            // screen.
            dismissLoading();
            finish();
        }

        @Override
        protected void handleResult(int seqNo, RequestType type, final TGetPindaoInfoRsp rsp, Object... extra) {
            // The loading indicator started in initViews is dismissed on both the error and the
            // result path.
            dismissLoading();
            // Stored before rendering, because showChannelInfo reads the field as well as its
            // argument.
            channelInfo = rsp;
            showChannelInfo(channelInfo);
            // The creator always sees the live switch row, checked from isOpenUserLiveHint. Other
            // users see it only if liveEnabled is already true, checked from their own
            // iPindaoUserLiveHintFlag. In both cases the switch is set without sending a request.
            if (LoginManager.getInstance().getCurrentUserId() == rsp.creatorId) {
                mLiveSwitchview.setVisibility(View.VISIBLE);
                setLiveSwitchChecked(true && rsp.isOpenUserLiveHint == 1);
            } else if (liveEnabled) {
                setLiveSwitchViewVisible(true);
                setLiveSwitchChecked(rsp.iPindaoUserLiveHintFlag == 1);
            }
        }
    };
    /**
     * A join (1210) succeeded: LikeCallback updates the button and count, then reloads the info.
     */
    ActivityRequestCallback dataCallback = new LikeCallback(this, this);
    private ActivityRequestCallback exitCallback = new ActivityRequestCallback<Object>(this) {
        @Override
        protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
            // The error code is appended to the message; a failure with code 7 ends the text with
            // (7).
            DisplayUtils.showToast(String.format("取消关注失败，请检查网络重试(%d)", errorCode));
        }

        @Override
        protected void handleResult(int seqNo, RequestType type, Object response, Object... extra) {
            // The response body is not read. The page marks the channel as not followed locally
            // and renders again, which gives the like button its join style and hides the
            // follower-only rows.
            channelInfo.focusFlag = 0;
            showChannelInfo(channelInfo);
        }
    };
    /**
     * Used only when the chosen icon is already an http or https URL; local paths go through
     * IconUploadCallback instead.
     */
    private ActivityRequestCallback iconCallback = new ActivityRequestCallback<Object>(this) {
        @Override
        protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
            DisplayUtils.showToast("修改出错了，请检查网络重试");
        }

        @Override
        protected void handleResult(int seqNo, RequestType type, Object response, Object... extra) {
            DisplayUtils.showToast("修改头像成功");
        }
    };

    /**
     * The daily report switch (1224) follows the state the server confirmed.
     */
    private ActivityRequestCallback dailyMsgCallback = new DailyReportCallback(this, this);

    /**
     * Registered for PunchLimitEvent in onCreate and unregistered in onDestroy.
     */
    private EventHandler<ModifyPunchLimitDialog.PunchLimitEvent> eventListener = new PunchLimitListener(this);

    /**
     * Starts the page with only an id and a name, so no cached info is passed and the page waits
     * for the request. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when an activity is started from outside an activity.
     */
    public static void launch(Context context, long channelId, String channelName) {
        Intent i = new Intent(context, ChannelInfoActivity.class);
        i.putExtra("channel_name", channelName);
        i.putExtra("channel_id", channelId);
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        EventCenter.getInstance().register(eventListener, ModifyPunchLimitDialog.PunchLimitEvent.class);
    }

    /**
     * Sets layout mode 0 and the page title; initViews calls it right after binding.
     */
    private void collectListeners() {
        setLayoutMode(0);
        setTitle(R.string.g_);
    }

    private void initViews() {
        // The content view must be set before ButterKnife.bind, because every binding is required
        // and throws if its view cannot be found.
        setContentView(R.layout.bt);
        ButterKnife.bind(this);
        collectListeners();
        // The like button stays hidden until showChannelInfo knows the user's role: it stays
        // hidden for the creator and is shown for anyone else.
        mLikeBtn.setVisibility(View.GONE);
        mChannelCreatorLayout.setOnClickListener(this);
        mChannelTypeLayout.setOnClickListener(this);
        mLikeBtn.setOnClickListener(this);
        mScoreRankLayout.setOnClickListener(this);
        mChannelIcon.setOnClickListener(this);
        shareChannel.setOnClickListener(this);
        // Optional cached info that lets the page draw before the request returns. The cast
        // assumes that the extra, when present, is a TGetPindaoInfoRsp.
        channelInfo = (TGetPindaoInfoRsp) getIntent().getSerializableExtra("channel_info");
        this.channelId = getIntent().getLongExtra("channel_id", -1);
        this.channelName = getIntent().getStringExtra("channel_name");
        // The clock switch gets its listener later, in showChannelInfo, and only after its initial
        // state has been set.
        mLiveSwitchBtn.setOnCheckedChangeListener(this);
        mDaylyMsgSwitchBtn.setOnCheckedChangeListener(this);
        if (channelInfo != null) {
            this.showChannelInfo(channelInfo);
        }
        channelService = new ChannelInfoManager();
        // With no id there is nothing to request, and no loading indicator is shown.
        if (channelId != -1) {
            channelService.requestChannelInfo(channelId, infoCallback);
            this.showLoading();
        }
        // The live helper is created and asked for the channel's live type even when channelId is
        // -1; its result reaches the page through ChannelFlagCallback.
        liveService = new ChannelBookLiveViewHelper2(channelId);
        liveService.loadTypeInfo(new ChannelFlagCallback(this, this));
    }

    /**
     * Renders one info object. Optional rows are hidden first and then shown again by role and
     * follow state. Calling it again after a change, such as leaving the channel, therefore hides
     * what no longer applies. A null argument leaves the views unchanged.
     */
    public void showChannelInfo(TGetPindaoInfoRsp channelInfo) {
        if (channelInfo != null) {
            // Kept for the game row click and for the icon dialog.
            this.gameId = channelInfo.gameId;
            this.mChannelMemberAdminText.setVisibility(View.GONE);
            this.mChannelAdminLayout.setVisibility(View.GONE);
            this.channelDayReportLayout.setVisibility(View.GONE);
            this.mChannelLevelLayout.setVisibility(View.GONE);
            this.mChannelInvitationLayout.setVisibility(View.GONE);
            this.mChannelMemberAdminText.setVisibility(View.GONE);
            // Maps the content type code to its label; any code outside 0 to 6 shows an empty
            // label. Type 4 also sets oneKeyPunch.
            switch (channelInfo.contentType) {
                case 0:
                    this.mChannelTopicType.setText("图文");
                    break;
                case 1:
                    this.mChannelTopicType.setText("外链");
                    break;
                case 2:
                    this.mChannelTopicType.setText("视频");
                    break;
                case 3:
                    this.mChannelTopicType.setText("打卡");
                    break;
                case 4:
                    oneKeyPunch = true;
                    this.mChannelTopicType.setText("一键打卡");
                    break;
                case 5:
                    this.mChannelTopicType.setText("资讯");
                    break;
                case 6:
                    this.mChannelTopicType.setText("交友");
                    break;
                default:
                    this.mChannelTopicType.setText("");
                    break;
            }

            updateClockLayout(channelInfo);

            // Only the punch type (3) keeps the punch limit row; for that type the row keeps its
            // layout visibility.
            if (channelInfo.contentType != 3) {
                channelPunchLimitLayout.setVisibility(View.GONE);
            }

            mChannelMemberLayout.setOnClickListener(this);
            mMemberMore.setVisibility(View.VISIBLE);
            mOwerName.setText(channelInfo.creatorNickName);
            mOwerName.setOnClickListener(this);
            this.mChannelIcon.setAsyncImageUrl(channelInfo.pindaoIcon);
            this.mChannelIcon.setChannelType(channelInfo.contentType);
            // An empty game name shows the fallback string instead.
            if (!channelInfo.gameName.equals("")) {
                this.mChannelType.setText(channelInfo.gameName);
            } else {
                this.mChannelType.setText(R.string.hl);
            }
            this.mChannelName.setText(channelInfo.pindaoName);
            //设置频道人数
            setMemberCount(channelInfo.pindaoUserCount);
            this.mChannelIntro.setText(channelInfo.introduction);
            // Without an alarm clock the switch is left as it is and gets no listener. The
            // listener is attached after setChecked, so loading a clock that is already on does
            // not open the time picker.
            if (channelInfo.alarmClock != null) {
                mClockSwitchBtn.setChecked(channelInfo.alarmClock.enable);
                mClockSwitchBtn.setOnCheckedChangeListener(this);
                if (channelInfo.alarmClock.enable) {
                    mClockHint.setVisibility(View.VISIBLE);
                    // Hour and minute are padded to two digits: hour 7 and minute 5 give 07:05 in
                    // the hint.
                    String hour = channelInfo.alarmClock.hour < 10 ? "0" + channelInfo.alarmClock.hour : String.valueOf(channelInfo.alarmClock.hour);
                    String min = channelInfo.alarmClock.minute < 10 ? "0" + channelInfo.alarmClock.minute : String.valueOf(channelInfo.alarmClock.minute);
                    mClockHint.setText(String.format("已设置每日%s:%s提醒", hour, min));
                } else {
                    mClockHint.setVisibility(View.GONE);
                }
            }

            // Reads the field, which every caller sets to the same object before rendering.
            // Managers get the mute text; the creator branch below replaces it.
            if (this.channelInfo.isPindaoManager) {
                this.mChannelMemberAdminText.setVisibility(View.VISIBLE);
                this.mChannelMemberAdminText.setText("设置频道内禁言");
            }

            // Creator-only rows get their click listeners only here. That is why their click cases
            // use channelInfo without a null check.
            if (LoginManager.getInstance().getCurrentUserId() == channelInfo.creatorId) {
                channelNickNameLayout.setOnClickListener(this);
                channelPunchLimitLayout.setOnClickListener(this);
                // A limit above zero is shown as a number. Zero or less shows the set-up prompt
                // and also the red dot, until onDestroy marks the dot as shown for this channel
                // and user.
                if (channelInfo.iPunchDigitUpperLimit > 0) {
                    channelPunchLimitRedDot.setVisibility(View.GONE);
                    channelPunchLimit.setText(String.valueOf(channelInfo.iPunchDigitUpperLimit));
                } else {
                    channelPunchLimit.setText("点击设置");
                    if (!isPunchLimitRedDotShown(channelId)) {
                        channelPunchLimitRedDot.setVisibility(View.VISIBLE);
                    }
                }
                channelDataLayout.setOnClickListener(this);
                creatorHelpLayout.setOnClickListener(this);
                // For example, 15 new members yesterday puts 15 in place of %1$d.
                dataInfo.setText(String.format("昨日新增%1$d人", channelInfo.yesterdayUserIncrease));
                mLikeBtn.setVisibility(View.GONE);
                mChannelIntroLayout.setOnClickListener(this);
                mModifyIcon.setVisibility(View.VISIBLE);
                mChannelAdminLayout.setVisibility(View.VISIBLE);
                mChannelMemberAdminText.setVisibility(View.VISIBLE);
                mChannelMemberAdminText.setText("设置管理员、频道内禁言");
                channelIconEdit.setVisibility(View.VISIBLE);
            } else {
                mLikeBtn.setVisibility(View.VISIBLE);
                mModifyIcon.setVisibility(View.GONE);
                channelIconEdit.setVisibility(View.GONE);
            }

            // The invite code is shown only when it is non-empty and showInviteCodeFlag is 1.
            if (!TextUtils.isEmpty(channelInfo.inviteCode) && channelInfo.showInviteCodeFlag == 1) {
                mChannelInvitationCode.setText(String.format(getString(R.string.ge), channelInfo.inviteCode));
                mChannelInvitationCode.setVisibility(View.VISIBLE);
            } else {
                mChannelInvitationCode.setVisibility(View.GONE);
            }

            // focusFlag 1 means the user follows the channel; any other value gives the join style
            // and hides the personal rank.
            if (channelInfo.focusFlag != 1) {//未关注
                mLikeBtn.setText(getResources().getString(R.string.ln));
                mLikeBtn.setBackgroundResource(R.drawable.gp);
                mLikeBtn.setTextColor(getResources().getColor(R.color.b));
                mMineRank.setVisibility(View.GONE);
            } else {
                mChannelLevelLayout.setVisibility(View.VISIBLE);
                channelDayReportLayout.setVisibility(View.VISIBLE);
                mChannelInvitationLayout.setVisibility(View.VISIBLE);
                // The level icon and the rank avatars are filled only in this follower branch.
                mMineLevel.setImageDrawable(ChannelRankIcons.getRankIcon(this, channelInfo.userLevel));
                refreshRankList();
                mLikeBtn.setText(getResources().getString(R.string.j4));
                mChannelLevelLayout.setOnClickListener(this);
                mChannelLevelLayout.setVisibility(View.VISIBLE);
                mChannelInvitationLayout.setVisibility(View.VISIBLE);
                mLikeBtn.setBackgroundResource(R.drawable.ap);
                mLikeBtn.setTextColor(getResources().getColor(R.color.c));
                // The listener is removed while the server's daily report state is loaded, so
                // setChecked sends no setChannelFlag request; it is put back afterwards for user
                // taps.
                mDaylyMsgSwitchBtn.setOnCheckedChangeListener(null);
                mDaylyMsgSwitchBtn.setChecked(channelInfo.isEnableDaliyReport);
                mDaylyMsgSwitchBtn.setOnCheckedChangeListener(this);
                mMineRank.setVisibility(View.VISIBLE);
                // userRankIndex is inserted unchanged into the rank text.
                mMineRank.setText(String.format("我当前排名%1$d", this.channelInfo.userRankIndex));
            }
        }
    }

    /**
     * The clock row is visible only for a logged-in user who follows a channel of type 3 or 4. It
     * is hidden first, so every other case ends hidden.
     */
    private void updateClockLayout(TGetPindaoInfoRsp channelInfo) {
        channelClockLayout.setVisibility(View.GONE);
        if (!LoginManager.getInstance().isLoggedIn()) {
            channelClockLayout.setVisibility(View.GONE);
        } else if (channelInfo.contentType == 3 || channelInfo.contentType == 4) {
            if (channelInfo.focusFlag != 1) {
                channelClockLayout.setVisibility(View.GONE);
            } else {
                channelClockLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the count into the R.string.gq pattern; the method is package-visible, so other
     * classes in this package can call it.
     */
    final void setMemberCount(int count) {
        this.mMemberCount.setText(String.format(getResources().getString(R.string.gq), count));
    }

    /**
     * Every clickable row is dispatched here by view id. Cases that can be tapped before info
     * loads check channelInfo for null. Creator and follower rows get listeners only inside
     * showChannelInfo, so their cases use channelInfo directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kw://设置频道图标
                // The creator gets the icon picker, whose choice returns through onIconSelected;
                // anyone else sees the current icon in the image preview.
                if (channelInfo != null) {
                    if (channelInfo.creatorId == LoginManager.getInstance().getCurrentUserId()) {
                        iconPicker = new SelectChannelIconDialog();
                        iconPicker.showIconDialog(getSupportFragmentManager(), gameId, this);
                    } else {
                        ArrayList<Picture> pictureList = new ArrayList<>();
                        pictureList.add(new Picture(channelInfo.pindaoIcon));
                        PreviewImageActivity.start(this, pictureList, 0);
                    }
                }
                break;
            case R.id.l0://进入游戏页面
                // A channel tied to a game opens that game. A gameId of zero or less, including
                // the initial -1, opens the channel list instead.
                if (gameId > 0) {
                    GameDetailActivity.start(this, gameId);
                } else {
                    CombineChannelListActivity.start(this);
                }
                break;
            case R.id.l2://创建者
                if (channelInfo != null) {
                    PersonalCenterActivity.start(this, channelInfo.creatorId);
                }
                break;
            case R.id.l5://编辑频道简介
                openIntroEditor();
                break;
            case R.id.l9://查看全部成员
                if (channelInfo != null) {
                    ChannelMembersActivity.start(this, channelId, channelInfo.pindaoUserCount);

                    AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_member_button", new AccessReportManager.PropertiesBuilder()
                            .addLong("channel_id", channelId)
                            .addLong("account_id", LoginManager.getInstance().getCurrentUserId()).build());
                }
                break;
            case R.id.ls://积分榜
                if (channelInfo != null) {
                    ChannelIntegralRankActivity.start(this, channelId, channelInfo.focusFlag);
                    AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_scoreboard_button", new AccessReportManager.PropertiesBuilder()
                            .addLong("channel_id", channelId)
                            .addLong("account_id", LoginManager.getInstance().getCurrentUserId()).build());
                }
                break;

            case R.id.m5://邀请朋友
                if (channelInfo != null) {
                    // Request code 11110 is checked in onActivityResult, which asks for owner tips
                    // after sharing.
                    ShareActivity.launchShareForResult(this, 1, channelInfo.shareUrl, channelInfo.pindaoName, channelInfo.introduction, channelInfo.pindaoIcon, 11110);
                    AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_invite_friends_button", new AccessReportManager.PropertiesBuilder()
                            .addLong("channel_id",  channelId)
                            .addLong("account_id", LoginManager.getInstance().getCurrentUserId()).build());
                }
                break;
            // A follower leaves directly. Anyone else goes through LoginRouter.ensureLoggedIn with
            // LoginStateListener.
            case R.id.m9://取消关注、加入频道
                if (channelInfo != null) {
                    if (channelInfo.focusFlag == 1) {
                        // Leaving is sent straight away; exitCallback then marks the channel as
                        // not followed and renders again.
                        channelService.exitChannel(channelId, exitCallback);
                        AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_exit_button", new AccessReportManager.PropertiesBuilder()
                                .addLong("channel_id", channelId)
                                .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                                .build());
                    } else {
                        LoginRouter.getInstance().ensureLoggedIn(this, new LoginStateListener(this));
                    }
                }
                break;

            default:
                break;

            case R.id.le://等级昵称
                ChannelLevelNameActivity.start(this, channelId);
                reportChannelEvent(this, "channel_rank_button_click", channelId);
                break;

            case R.id.lg:
                // Opens the limit dialog with the current limit and its unit.
                new ModifyPunchLimitDialog(this, channelId,
                        channelInfo.iPunchDigitUpperLimit, channelInfo.punchUnit).show();
                break;

            case R.id.lk:
                ChannelDataViewActivity.launch(this, channelId);
                reportChannelEvent(this, "channel_data_button", channelId);
                break;

            case R.id.ln:
                // Opens the owner guide URL from the info in a web page.
                WebViewActivity.launch(this, channelInfo.ownerGuideUrl);
                reportChannelEvent(this, "channel_host_strategy", channelId);
                break;

            case R.id.lp:
                ChannelMedalActivity.start(this, channelId, LoginManager.getInstance().getCurrentUserId(), 0, null);
                AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_rank_button", new AccessReportManager.PropertiesBuilder()
                        .addLong("channel_id", channelId)
                        .addLong("account_id", LoginManager.getInstance().getCurrentUserId()).build());
                break;
        }
    }

    /**
     * Reports an event with only the channel id, unlike the inline reports in onClick, which also
     * add the account id. The activity itself is passed as the NamedItem.
     */
    private void reportChannelEvent(NamedItem context, String event,
                                    long channelId) {
        Properties properties = new AccessReportManager.PropertiesBuilder()
                .addLong("channel_id", channelId).build();
        AccessReportManager.getBeaconReporter().reportPageEventProps(context, event, properties);
    }

    /**
     * Handles the clock, live and daily report switches; a null button is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null)
            return;
        switch (buttonView.getId()) {
            case R.id.m1: {
                if (isChecked) {
                    // Turning the clock on opens the time picker, which gets the hint view.
                    // DatePickerCallback turns the switch back off when the picker is cancelled.
                    DatePickerDalog picker = new DatePickerDalog(ChannelInfoActivity.this, mClockHint, channelId);
                    picker.setOnCancelListener(new DatePickerCallback(this));
                    picker.show();
                    if (oneKeyPunch) {
                        AccessReportManager.getBeaconReporter().reportPageEventProps(this, "one_key_clock_on", new AccessReportManager.PropertiesBuilder()
                                .addLong("channel_id", channelId)
                                .addLong("account_id", LoginManager.getInstance().getCurrentUserId()).build());

                    } else {
                        AccessReportManager.getBeaconReporter().reportPageEventProps(this, "digital_clock_on", new AccessReportManager.PropertiesBuilder()
                                .addLong("channel_id", channelId)
                                .addLong("account_id", LoginManager.getInstance().getCurrentUserId()).build());
                    }
                } else {
                    // Switching the clock off cancels it on the server unless skipClockOff was
                    // set; the flag is cleared either way.
                    if (!skipClockOff) {
                        WnsPushManager2.getInstance().cancelClock(null, channelId);
                    }
                    skipClockOff = false;
                    mClockHint.setVisibility(View.GONE);
                    if (oneKeyPunch) {
                        AccessReportManager.getBeaconReporter().reportPageEventProps(this, "one_key_clock_off", new AccessReportManager.PropertiesBuilder()
                                .addLong("channel_id", channelId)
                                .addLong("account_id", LoginManager.getInstance().getCurrentUserId()).build());
                    } else {
                        AccessReportManager.getBeaconReporter().reportPageEventProps(this, "digital_clock_off", new AccessReportManager.PropertiesBuilder()
                                .addLong("channel_id", channelId)
                                .addLong("account_id", LoginManager.getInstance().getCurrentUserId()).build());
                    }
                }
                // For both on and off, this channel's clock preference is reset to false; for
                // channel 42 the key is key42.
                ChannelPunchPrefs.getClockPrefs(ChannelInfoActivity.this).edit().putBoolean("key" + channelId, false).apply();
            }
            break;
            case R.id.m8:
                // The new state is stored in liveEnabled and set again with the listener detached,
                // so this handler is not re-entered.
                setLiveSwitchChecked(isChecked);
                // The subscription request and the report are sent only once info is loaded,
                // because the report needs the creator id; ChannelStatusCallback receives the
                // reply.
                if (channelInfo != null) {
                    liveService.setSubscribed(isChecked, new ChannelStatusCallback(this, this));
                    Properties properties = new Properties();
                    properties.put("account_id", LoginManager.getInstance().getCurrentUserId());
                    properties.put("channel_id", channelId);
                    properties.put("host_account_id", channelInfo.creatorId);
                    if (isChecked) {
                        AccessReportManager.getBeaconReporter().reportCustomEventProps("channel_detail", "stream_notification_switch_on", properties);
                    } else {
                        AccessReportManager.getBeaconReporter().reportCustomEventProps("channel_detail", "stream_notification_switch_off", properties);
                    }
                }
                break;
            case R.id.m3: {
                // Each change, on or off, is sent to the server; only switching off is reported.
                channelService.setChannelFlag(channelId, isChecked, dailyMsgCallback);
                if (!isChecked) {
                    reportChannelEvent(this, "channel_headlines_notification_off", channelId);
                }
            }
            break;

        }
    }

    /**
     * Shows up to seven avatars from the rank list. Each avatar is 24 dp square, with an 8 dp gap
     * after every avatar except the last. Old avatars are removed first, so repeated renders do
     * not stack. With 3 entries, 3 avatars are added and only the first two get the gap.
     */
    private void refreshRankList() {//刷新排行
        if (mRankListLayout.getChildCount() != 0) {
            mRankListLayout.removeAllViews();
        }
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        ConditionalLog.debug("Rowan", "mSceenWidth :" + screenWidth);
        int counter = 7;
        int margin = 12;//显示区域单侧的边距 dp
        int width = 24;//头像的宽度  dp
        int paddingTemp = 8;//头像间的偏移量　dp
        // Sizes are converted from dp to pixels before they are used in the layout params.
        margin = DisplayUtils.dpToPx(this, margin);
        screenWidth -= margin * 2;
        width = DisplayUtils.dpToPx(this, width);
        paddingTemp = DisplayUtils.dpToPx(this, paddingTemp);
        ConditionalLog.debug("Rowan", "couter :" + counter);
        ConditionalLog.debug("Rowan", "marginWidth :" + margin);
        ConditionalLog.debug("Rowan", "paddingWidth :" + paddingTemp);

        // Absent info or an empty list leaves the row empty.
        if (channelInfo != null && channelInfo.vRankInfoList.size() > 0) {
            if (counter > channelInfo.vRankInfoList.size()) {
                counter = channelInfo.vRankInfoList.size();
            }
            for (int i = 0; i < counter; i++) {
                AvatarImageView imageView = new AvatarImageView(this);
                imageView.setAvatarUrl(channelInfo.vRankInfoList.get(i).userInfo.face);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                if (i != counter - 1) {
                    params.rightMargin = paddingTemp;
                }
                imageView.setLayoutParams(params);
                mRankListLayout.addView(imageView);
            }
        }
    }

    /**
     * Does nothing before info is loaded. Otherwise it passes the current intro text for editing
     * under request code 11101.
     */
    private void openIntroEditor() {
        if (channelInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifyIntroActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("channel_intro", mChannelIntro.getText());
        startActivityForResult(intent, 11101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intro replaces the shown one, whatever the request code; a null result
        // changes nothing. Only the share request (11110) triggers the owner tips request.
        if (data != null) {
            String intro = data.getStringExtra("channel_intro");
            if (intro != null) {
                mChannelIntro.setText(intro);
            }
            if (requestCode == 11110) {
                PKDetailRequest pkDetailRequest = new PKDetailRequest();
                pkDetailRequest.requestOwnerTips(channelId);
            }
        }
    }

    /**
     * Listens to the upload of a local icon file; state and progress changes are ignored.
     */
    class IconUploadCallback implements TaskListener<ProtocolResponse> {

        final ChannelInfoActivity activity = ChannelInfoActivity.this;

        private IconUploadCallback() {
        }

        @Override
        public void onStateChanged(Task task, int state) {
        }

        @Override
        public void onProgress(Task task, float progress) {
        }

        @Override
        public void onResult(Task task, ProtocolResponse response) {
            DisplayUtils.showToast("修改头像成功");
        }

        @Override
        public void onError(Task task, int errorCode, String errorMsg) {
            // The server's message is shown if there is one; otherwise a generic network message
            // is shown.
            if (!TextUtils.isEmpty(errorMsg)) {
                DisplayUtils.showToast(errorMsg);
            } else {
                DisplayUtils.showToast("修改失败，请检查网络重试");
            }
            // After a failed upload, and only while the page is not finishing, ChannelIconRunnable
            // is posted to the UI thread with this callback.
            if (!ChannelInfoActivity.this.isFinishing()) {
                ThreadPool.runOnUiThread(new ChannelIconRunnable(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops punch-limit events, then records the red dot as shown for this user and channel,
        // so the dot appears only until the page is first closed.
        EventCenter.getInstance().unregister(eventListener);
        markPunchLimitRedDotShown(channelId);
    }

    @Override
    public String getPageName() {
        return "channel_info";
    }

    /**
     * A null icon or an empty URL is ignored. The trimmed URL is shown at once. A URL that is not
     * http or https is treated as a local file and uploaded; a web URL is sent with
     * updateChannelNotice.
     */
    @Override
    public void onIconSelected(ChannelIcon icon) {
        if (icon != null && !TextUtils.isEmpty(icon.iconUrl)) {
            String resUrl = icon.iconUrl.trim();
            mChannelIcon.setAsyncImageUrl(resUrl);
            if (!URLUtil.isHttpUrl(resUrl) && !URLUtil.isHttpsUrl(resUrl)) {
                channelService.uploadChannelIcon(channelId, resUrl, new IconUploadCallback());
            } else {
                channelService.updateChannelNotice(channelId, resUrl, iconCallback);
            }
        }
    }

    /**
     * Detaching the listener keeps this change in code from reaching onCheckedChanged and sending
     * another subscribe request; liveEnabled is updated to match.
     */
    private void setLiveSwitchChecked(boolean liveSwitchOn) {
        mLiveSwitchBtn.setOnCheckedChangeListener(null);
        this.liveEnabled = liveSwitchOn;
        mLiveSwitchBtn.setChecked(liveEnabled);
        mLiveSwitchBtn.setOnCheckedChangeListener(this);
    }

    private void setLiveSwitchViewVisible(boolean b) {
        if (b == true) {
            mLiveSwitchview.setVisibility(View.VISIBLE);
        } else {
            mLiveSwitchview.setVisibility(View.GONE);
        }
    }

    /**
     * A live status from the server (the channel's live type, or the refetched subscription):
     * on shows the switch row; the switch follows the status without sending a request.
     */
    void onLivingStatusChanged(Boolean on) {
        // A null status changes nothing. A false status unchecks the switch but leaves the row's
        // visibility as it is.
        if (on == null) {
            return;
        }
        if (on) {
            setLiveSwitchViewVisible(true);
        }
        setLiveSwitchChecked(on);
    }

    /**
     * The subscribe or unsubscribe request went through: the switch shows what was sent.
     */
    void handleSwitchSuccess(Boolean subscribed) {
        // A null result leaves the switch unchanged.
        if (subscribed != null) {
            setLiveSwitchChecked(subscribed);
        }
    }
}
