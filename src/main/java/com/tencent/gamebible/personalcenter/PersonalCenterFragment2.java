/*
 * Drives the personal center screen from several asynchronous sources. onCreate fixes userId,
 * builds the profile and game-file requests and starts the game-file load. onCreateView binds
 * every view and, when logged in, fires the profile, new-fans, medal and invite-config requests;
 * each later page selection repeats all but the invite request and adds the game-file load.
 * Profile, fans, medal and game-file results go to personInfoCallback, and the invite config goes
 * to InviteCodeCallback, which writes into the package-visible inviteItem, activityItem and
 * inviteDesc. EventCenter events switch or clear the user and patch nickname, gender and avatar
 * both on screen and in the account saved by LoginManager.
 */
package com.tencent.gamebible.personalcenter;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.game.AddGameController;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.home.HomeKeyListener;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGetInviteCodeConfigRsp;
import com.tencent.gamebible.live.LiveEntryActivity;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.medal.MyMedalActivity;
import com.tencent.gamebible.personalcenter.bussiness.FollowManager;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfo;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;
import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalCenterChannelActivity;
import com.tencent.gamebible.personalcenter.comment.PersonalCommentActivity;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity;
import com.tencent.gamebible.personalcenter.feedback.FeedBackActivity;
import com.tencent.gamebible.personalcenter.gamefile.GameFileListAdapter;
import com.tencent.gamebible.personalcenter.gamefile.GameFileListLoader;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;
import com.tencent.gamebible.personalcenter.label.GameFileListActivity;
import com.tencent.gamebible.personalcenter.myquestion.MyInterlocutionActivity;
import com.tencent.gamebible.personalcenter.nogamefile.PersonalConfigGameFileListActivity;
import com.tencent.gamebible.personalcenter.post.PersonalPostActivity;
import com.tencent.gamebible.picture.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.MedalManager;
import unnamed.NamedItem;

/**
 * Personal center page. It shows profile, counters, game-file cards and menu entries, and reloads
 * them on page selection, login events and profile-edit events. Observers registered in onCreate()
 * are removed in onDestroy().
 */
public class PersonalCenterFragment2 extends PullRefreshListFragment implements NamedItem, View.OnClickListener, EventReceiver, HomeKeyListener, FollowManager.PersonalDataListener {
    TextView fansCountView;
    TextView followCountView;
    TextView postCountView;
    private TextView moodView;
    private GameBibleAsyncImageView backgroundImageView;

    private View loggedOutView;
    private View rootView;

    RecyclerView gameFileRecycler;
    private GameFileListAdapter gameFileAdapter;
    private GameFileListLoader gameFileRequest;
    /**
     * Set by InviteCodeCallback from submit_cfg.desc and handed to InvitationCodeDialog as
     * "__invitation_desc__" when the invite row is tapped; still null if no config has arrived.
     */
    String inviteDesc;

    /**
     * Null until showLoggedOutView first inflates the logged-out layout, so it also records
     * whether that inflation has happened.
     */
    private ViewStub loggedOutStub;
    CustomRelativeLayout gameFileItem;
    private CustomRelativeLayout gameItem;
    private CustomRelativeLayout channelItem;
    private CustomRelativeLayout feedItem;
    private CustomRelativeLayout commentItem;
    private CustomRelativeLayout settingItem;

    private CustomRelativeLayout feedbackItem;

    CustomRelativeLayout inviteItem;
    CustomRelativeLayout activityItem;
    private CustomRelativeLayout faqItem;
    View inviteDivider;
    View activityDivider;
    View accountDivider;

    private LinearLayout fansItem;
    private LinearLayout followItem;
    private LinearLayout medalItem;

    PersonInfoRequest personInfoRequest;
    private LinearLayout loggedInLayout;
    private ViewStub placeholderStub;
    private AvatarImageView avatarView;

    private AvatarImageView loginAvatarView;
    TextView nickNameView;
    ImageView genderIcon;
    private Button loginButton;
    /**
     * 0 means no user yet: onCreate fills it from LoginManager only while it is 0, and the
     * login_manager event with code 3 resets it to 0.
     */
    long userId = 0;
    /**
     * True until the first onCreateView returns; onPageSelected skips its reload while this is
     * true, since onCreateView issues the same requests itself.
     */
    private boolean firstLoad = true;
    /**
     * This list object is passed to every GameFileListAdapter built by initGameFileList;
     * refreshGameFiles trims it in place with clear and addAll rather than replacing the
     * reference.
     */
    List<MyGameFileInfo> gameFiles = new ArrayList<MyGameFileInfo>();
    TextView messageCountView;
    private View liveEntryDivider;
    private View liveEntryView;
    private InvitationCodeManager inviteCodeRequest = new InvitationCodeManager();
    // 用于获取后台返回的邀请码配置
    private ActivityRequestCallback<TGetInviteCodeConfigRsp> inviteCodeCallback = new InviteCodeCallback(this, this);
    // 用于接收个人资料、勋章和游戏档案请求的结果
    ActivityRequestCallback personInfoCallback = new PersonalCenterCallback(this, this);
    /**
     * Listener handed to each InvitationCodeDialog opened from the invite row.
     */
    private InvitationCodeDialog.InvitationResultListener dialogListener = new ShowOnResultListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A userId already set before onCreate is kept; only 0 falls back to the logged-in user's
        // id.
        if (userId == 0) {
            userId = LoginManager.getInstance().getCurrentUserId();
        }
        // Both requests are created here, before any view exists, so onCreateView can bind
        // whatever personInfoRequest.getPersonInfo() already holds.
        personInfoRequest = new PersonInfoRequest(userId);
        gameFileRequest = new GameFileListLoader();
        // onEvent switches on event codes 1 and 3 from login_manager and on codes 1 to 3 from
        // modify_persion_info.
        EventCenter.getInstance().addObserver(this, "login_manager", 1, 3);
        EventCenter.getInstance().addObserver(this, "modify_persion_info", 1, 2);
        EventCenter.getInstance().addObserver(this, "modify_persion_info", 3, 4);

        // Game files start loading here for userId, ahead of the view; the result goes to
        // personInfoCallback like the other profile requests.
        gameFileRequest.loadUserGameFiles(userId, personInfoCallback);
        // 注册关注监听
        FollowManager.getInstance().setNewFansListener((FollowManager.PersonalDataListener) this);

    }

    private void initGameFileList() {
        // Builds a fresh adapter over gameFiles each time; it is called from onCreateView and
        // again on login_manager code 1 right after gameFiles is cleared, so in that case it is
        // handed an empty list.
        gameFileAdapter = new GameFileListAdapter(getActivity(), userId, gameFiles);
        gameFileRecycler.setAdapter(gameFileAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal, so the game-file cards scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gameFileRecycler.setLayoutManager(layoutManager);
    }

    final void refreshGameFiles() {
        // Caps the list at six cards, keeping the first six in order and setting cardType to 1 on
        // the sixth. For example, 9 files become 6 with index 5 marked, exactly 6 files still get
        // index 5 marked, and 5 or fewer pass through unchanged.
        if (gameFiles.size() >= 6) {
            // 最多保留 6 张卡片，最后一张的 cardType 置为 1
            List<MyGameFileInfo> tmp = new ArrayList<MyGameFileInfo>();
            for (int i = 0; i < 6; ++i) {
                if (i == 5) {
                    gameFiles.get(i).cardType = 1;
                }
                tmp.add(gameFiles.get(i));
            }
            // Trimmed in place, so every holder of this list object sees the capped contents.
            gameFiles.clear();
            gameFiles.addAll(tmp);
        }
        // The recycler is set to GONE when no files remain, so an empty row takes no space.
        if (!gameFiles.isEmpty()) {
            gameFileRecycler.setVisibility(View.VISIBLE);
        } else {
            gameFileRecycler.setVisibility(View.GONE);
        }
        // 通知展示
        if (gameFileAdapter != null) {
            // gameFileAdapter stays null until initGameFileList runs from onCreateView; the list
            // is trimmed either way.
            gameFileAdapter.updateCards(gameFiles);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view gets no layout params from a container.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fc, null);
        bindViews(rootView);
        initGameFileList();
        // Shows any profile personInfoRequest already holds before the network answer arrives;
        // bindPersonInfo does nothing for a null profile.
        if (null != personInfoRequest) {
            bindPersonInfo(personInfoRequest.getPersonInfo());
        }
        // Logged-out users get no requests here; updateLoginState in onResume then swaps in the
        // logged-out layout.
        if (LoginManager.getInstance().isLoggedIn()) {
            personInfoRequest.loadUserInfo(personInfoCallback, userId);
            personInfoRequest.checkNewFans((RequestCallback) personInfoCallback, userId);
            MedalManager.getInstance().requestMedalNumber(userId, personInfoCallback);
            inviteCodeRequest.fetchInviteCodeConfig(inviteCodeCallback);
        }
        // From now on, onPageSelected does the reloading.
        firstLoad = false;
        return rootView;
    }

    private void bindViews(View view) {
        // Must run before updateLoginState, refreshGameFiles or the event handlers use these
        // fields, since several of them dereference the views without a null check.
        placeholderStub = (ViewStub) view.findViewById(R.id.vv);
        avatarView = (AvatarImageView) view.findViewById(R.id.v1);
        nickNameView = (TextView) view.findViewById(R.id.v3);
        fansItem = (LinearLayout) view.findViewById(R.id.v5);
        medalItem = (LinearLayout) view.findViewById(R.id.vc);
        followItem = (LinearLayout) view.findViewById(R.id.v_);
        inviteItem = (CustomRelativeLayout) view.findViewById(R.id.vi);
        activityItem = (CustomRelativeLayout) view.findViewById(R.id.vk);
        gameFileItem = (CustomRelativeLayout) view.findViewById(R.id.vf);
        gameItem = (CustomRelativeLayout) view.findViewById(R.id.vm);
        channelItem = (CustomRelativeLayout) view.findViewById(R.id.vn);
        feedItem = (CustomRelativeLayout) view.findViewById(R.id.vq);
        commentItem = (CustomRelativeLayout) view.findViewById(R.id.vr);
        faqItem = (CustomRelativeLayout) view.findViewById(R.id.vs);
        settingItem = (CustomRelativeLayout) view.findViewById(R.id.vt);
        feedbackItem = (CustomRelativeLayout) view.findViewById(R.id.vu);
        loggedInLayout = (LinearLayout) view.findViewById(R.id.v0);
        moodView = (TextView) view.findViewById(R.id.v4);
        messageCountView = (TextView) view.findViewById(R.id.v7);
        backgroundImageView = (GameBibleAsyncImageView) view.findViewById(R.id.it);
        inviteDivider = view.findViewById(R.id.vj);
        activityDivider = view.findViewById(R.id.vl);
        accountDivider = view.findViewById(R.id.vh);
        fansCountView = (TextView) view.findViewById(R.id.v6);
        followCountView = (TextView) view.findViewById(R.id.va);
        postCountView = (TextView) view.findViewById(R.id.vd);
        gameFileRecycler = (RecyclerView) view.findViewById(R.id.vg);

        // Each of these rows routes to this fragment's onClick, which tells them apart by
        // identity; the activity row is wired separately by InviteCodeCallback.
        fansItem.setOnClickListener(this);
        medalItem.setOnClickListener(this);
        followItem.setOnClickListener(this);
        gameItem.setOnClickListener(this);
        gameFileItem.setOnClickListener(this);
        inviteItem.setOnClickListener(this);
        channelItem.setOnClickListener(this);
        feedItem.setOnClickListener(this);
        commentItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        messageCountView.setOnClickListener(this);
        faqItem.setOnClickListener(this);
        liveEntryView = view.findViewById(R.id.vp);
        liveEntryView.setOnClickListener(this);
        liveEntryDivider = view.findViewById(R.id.vo);

        // The title-number text of the invite and activity rows gets color q; InviteCodeCallback
        // later fills that text with tips.
        inviteItem.getItemTitleNum().setTextColor(getResources().getColor(R.color.q));
        activityItem.getItemTitleNum().setTextColor(getResources().getColor(R.color.q));
        // The red-dot state comes from InvitationCodeManager; tapping the invite row calls
        // clearRedDot() on it.
        if (InvitationCodeManager.shouldShowRedDot()) {
            inviteItem.getRedDot().setVisibility(View.VISIBLE);
        } else {
            inviteItem.getRedDot().setVisibility(View.GONE);
        }
    }

    void bindPersonInfo(PersonInfo personInfo) {
        // Returns without touching any view when the profile or its userInfo is null.
        if (personInfo == null || personInfo.userInfo == null) {
            return;
        }
        if (nickNameView != null) {
            nickNameView.setText(personInfo.userInfo.nickName);
        }
        if (avatarView != null) {
            avatarView.setImageUrl(personInfo.userInfo.userIcon);
            // The tag carries the bigFace URL that the avatar branch of onClick previews.
            avatarView.setTag(personInfo.userInfo.bigFace);
            avatarView.setVipIconLevel(personInfo.userInfo.authenType, 2);
        }
        // There are three mood layouts. An authenticated user with an authenTitle shows that title
        // on the q1 background in color dc. Any other user gets no background and shows mood, or
        // the R.string.ip text when mood is empty, in color p. The 260 dp max width is set only
        // for authenticated users.
        if (personInfo.userInfo.isAuthenUser()) {
            if (!TextUtils.isEmpty(personInfo.userInfo.authenTitle)) {
                moodView.setBackgroundResource(R.drawable.q1);
                moodView.setMaxWidth(DisplayUtils.dpToPx(getActivity(), 260.0F));
                moodView.setText(personInfo.userInfo.authenTitle);
                moodView.setVisibility(View.VISIBLE);
                moodView.setTextColor(getResources().getColor(R.color.dc));
            } else {
                moodView.setMaxWidth(DisplayUtils.dpToPx(getActivity(), 260.0F));
                // View.setBackground exists from API 16 (Jelly Bean); older releases need the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    moodView.setBackground(null);
                } else {
                    moodView.setBackgroundDrawable(null);
                }
                if (!TextUtils.isEmpty(personInfo.userInfo.mood)) {
                    moodView.setText(personInfo.userInfo.mood);
                    moodView.setVisibility(View.VISIBLE);
                    moodView.setTextColor(getActivity().getResources().getColor(R.color.p));
                } else {
                    moodView.setText(getString(R.string.ip));
                    moodView.setVisibility(View.VISIBLE);
                    moodView.setTextColor(getActivity().getResources().getColor(R.color.p));
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                moodView.setBackground(null);
            } else {
                moodView.setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(personInfo.userInfo.mood)) {
                moodView.setText(personInfo.userInfo.mood);
                moodView.setVisibility(View.VISIBLE);
                moodView.setTextColor(getResources().getColor(R.color.p));
            } else {
                moodView.setText(getString(R.string.ip));
                moodView.setVisibility(View.VISIBLE);
                moodView.setTextColor(getActivity().getResources().getColor(R.color.p));
            }
        }
        if (nickNameView != null) {
            // genderCode 0 puts drawable zf after the nickname, 1 puts zg, and any other value
            // removes it; onEvent's gender handler uses the same mapping.
            if (personInfo.userInfo.genderCode == 0) {
                nickNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zf), null);
            } else if (personInfo.userInfo.genderCode == 1) {
                nickNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zg), null);
            } else {
                nickNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * The row and its divider are hidden together so no stray divider remains; InviteCodeCallback
     * shows them again only for an unsubmitted config.
     */
    final void hideInviteItem() {
        inviteItem.setVisibility(View.GONE);
        inviteDivider.setVisibility(View.GONE);
    }

    private void hideActivityItem() {
        activityItem.setVisibility(View.GONE);
        activityDivider.setVisibility(View.GONE);
    }

    private void showLoggedOutView() {
        // The stub is inflated once; after that, ViewStub forwards setVisibility to the view it
        // inflated.
        if (null != loggedOutStub) {
            loggedOutStub.setVisibility(View.VISIBLE);
        } else {
            // Looked up from rootView, so onCreateView must have run first.
            loggedOutStub = (ViewStub) rootView.findViewById(R.id.vv);
            loggedOutView = loggedOutStub.inflate();
            loginButton = (Button) loggedOutView.findViewById(R.id.ts);
            loginAvatarView = (AvatarImageView) loggedOutView.findViewById(R.id.a5n);
            placeholderStub.setOnClickListener(this);
            loginAvatarView.setOnClickListener(this);
            loginButton.setOnClickListener(this);
        }
    }

    private void hideLoggedOutView() {
        // Before the first inflation there is nothing to hide.
        if (null != loggedOutStub) {
            loggedOutStub.setVisibility(View.GONE);
        }
    }

    private void updateLoginState() {
        // Chooses between the logged-in layout and the logged-out view from LoginManager's state
        // on each call.
        if (!LoginManager.getInstance().isLoggedIn()) {
            loggedInLayout.setVisibility(View.GONE);
            showLoggedOutView();
        } else {
            loggedInLayout.setVisibility(View.VISIBLE);
            hideLoggedOutView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the layout follows any login change made while the
        // fragment was paused.
        updateLoginState();
    }

    @Override
    public void onPageSelected(int index) {
        // Starts page reporting under "self"; onPageUnselected ends it.
        AccessReportManager.getBeaconReporter().reportEvent(getActivity(), getPageName());
        // Skipped until onCreateView has run, because that first pass already issues the requests.
        if (!firstLoad) {
            // A new request is built on each selection, bound to the current userId.
            personInfoRequest = new PersonInfoRequest(userId);
            if (LoginManager.getInstance().isLoggedIn()) {
                personInfoRequest.loadUserInfo(personInfoCallback, userId);
                personInfoRequest.checkNewFans((RequestCallback) personInfoCallback, userId);
                MedalManager.getInstance().requestMedalNumber(userId, personInfoCallback);
                // Unlike onCreateView, this path also reloads game files, which otherwise load
                // only in onCreate.
                gameFileRequest.loadUserGameFiles(userId, personInfoCallback);
                // The live entry row and its divider change visibility only here, so until a later
                // page selection they keep their layout state.
                if (LoginManager.getInstance().getCurrentUser().isQQAccount()) {
                    liveEntryView.setVisibility(View.VISIBLE);
                    liveEntryDivider.setVisibility(View.VISIBLE);
                } else {
                    liveEntryDivider.setVisibility(View.GONE);
                    liveEntryView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPageUnselected(int index) {
        AccessReportManager.getBeaconReporter().endEvent(getActivity(), getPageName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves key handling to the caller.
        return false;
    }

    @Override
    public String getPageName() {
        return "self";
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void onEvent(Event event) {
        // Events that arrive while the fragment is finishing are ignored, so no view is touched.
        if (isFinishing()) {
            return;
        }
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                // Code 1 switches to LoginManager's current user. The profile is bound from the
                // locally saved account at once, the old game files are dropped behind a fresh
                // adapter, and the invite config is fetched again.
                case 1:
                    userId = LoginManager.getInstance().getCurrentUserId();
                    personInfoRequest = new PersonInfoRequest(userId);
                    bindPersonInfo(toPersonInfo(LoginManager.getInstance().getCurrentUser()));
                    gameFiles.clear();
                    initGameFileList();
                    accountDivider.setVisibility(View.VISIBLE);
                    inviteCodeRequest.fetchInviteCodeConfig(inviteCodeCallback);
                    break;
                // Code 3 resets userId to 0 and hides the invite and activity rows along with the
                // account divider.
                case 3:
                    userId = 0;
                    hideInviteItem();
                    hideActivityItem();
                    accountDivider.setVisibility(View.GONE);
                    break;
            }
        } else if (event.source.name.equals("modify_persion_info")) {
            switch (event.what) {
                case 1:
                    // params[0] is read as the new nickname String; the stored account is updated
                    // only when nickNameView exists.
                    if (event.params != null && event.params.length > 0) {
                        String nick = (String) event.params[0];
                        if (nickNameView != null) {
                            nickNameView.setText(nick);
                            BibleUserInfo user = LoginManager.getInstance().getCurrentUser();
                            // The current account is edited and saved, so the new nickname also
                            // holds wherever LoginManager's saved user is read.
                            user.setNickName(nick);
                            LoginManager.getInstance().saveUserInfo(user);
                        }
                    }
                    break;
                case 2:
                    if (event.params != null && event.params.length > 0) {
                        // params[0] must be an Integer gender code. It goes through the same
                        // 0/1/other mapping as bindPersonInfo, and the matching resource string is
                        // saved as the gender text.
                        int gender = (Integer) event.params[0];
                        if (nickNameView != null) {
                            String genderStr;
                            if (gender == 0) {
                                nickNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zf), null);
                                genderStr = getString(R.string.t3);
                            } else if (gender == 1) {
                                nickNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zg), null);
                                genderStr = getString(R.string.t4);
                            } else {
                                nickNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                genderStr = getString(R.string.v9);
                            }
                            // 信息更新至账号管理中
                            BibleUserInfo info = LoginManager.getInstance().getCurrentUser();
                            info.setGenderCode(gender);
                            info.setGender(genderStr);
                            LoginManager.getInstance().saveUserInfo(info);
                        }
                    }
                    break;
                case 3: {
                    // params[0] is the new face URL. It is written into every game file's userInfo
                    // and redrawn through refreshGameFiles, but only once the adapter exists.
                    if (gameFileAdapter != null) {
                        for (MyGameFileInfo gameFile : gameFiles) {
                            if (event.params != null && event.params.length > 0 && gameFile != null && gameFile.userInfo != null) {
                                gameFile.userInfo.face = (String) event.params[0];
                            }
                        }
                        refreshGameFiles();
                    }
                    // 更改本地缓存
                    BibleUserInfo user = LoginManager.getInstance().getCurrentUser();
                    // The saved account is rewritten even when no URL was passed.
                    if (event.params != null && event.params.length > 0) {
                        user.userIcon = (String) event.params[0];
                        // avatarView is still null if no view has been created yet.
                        if (avatarView != null) {
                            avatarView.setImageUrl(user.userIcon);
                        }
                    }
                    LoginManager.getInstance().saveUserInfo(user);
                    break;
                }
            }
        } else if ("pictext_comment_pub".equals(event.source.name)) {
            switch (event.what) {
                default:
                    break;
            }
        }
    }

    private PersonInfo toPersonInfo(BibleUserInfo user) {
        // Wraps the saved account so bindPersonInfo can show it without a network round trip.
        PersonInfo personInfo = new PersonInfo();
        personInfo.uid = user.getUserId();
        personInfo.userInfo = user;
        return personInfo;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity in this chain, with one branch per registered row.
        if (v == fansItem) {
            FollowListActivity.start(getActivity(), FollowListActivity.FollowType.FANS, userId);
            // Posts a HideNewFansRunnable for this fragment to ThreadPool, to run 200 ms after the
            // fans list starts.
            ThreadPool.postDelayed(new HideNewFansRunnable(this), 200L);
        } else if (v == followItem) {
            FollowListActivity.start(getActivity(), FollowListActivity.FollowType.FOLLOW, userId);
        } else if (v == medalItem) {
            MyMedalActivity.start(getActivity(), userId);
            // The medal report carries the logged-in user's id as account_id.
            Properties reportParams = AccessReportManager.PropertiesBuilder.create().addLong("account_id",
                    LoginManager.getInstance().getCurrentUserId()).build();
            AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "medal_management_button", reportParams);
        } else if (v == feedbackItem) {
            FeedBackActivity.start(getActivity()); // 意见反馈
            AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "feedback", null);
        } else if (v == settingItem) {
            SettingActivity.start(getActivity()); // 应用设置
            AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "setting", null);
        } else if (v == loginButton || v == loginAvatarView) {
            LoginActivity.start(getActivity(), getPageName());
        } else if (v == avatarView) {
            ArrayList<Picture> contentList = new ArrayList<Picture>();
            // An empty tag previews an empty list at index 0.
            if (!TextUtils.isEmpty((String) avatarView.getTag())) {
                contentList.add(new Picture((String) avatarView.getTag()));
            }
            PreviewImageActivity.start(getActivity(), contentList, 0, true);
            AccessReportManager.getBeaconReporter().reportCustomEventProps(getPageName(), "icon", null);  // 用户头像
        } else if (v == gameItem) {
            AddGameController.start(getActivity());  // 我关注的游戏
            AccessReportManager.getBeaconReporter().reportCustomEvent("self", "self_sub_game");
        } else if (v == gameFileItem) { // 我的游戏档案
            // 当游戏档案不为空，进入游戏档案页面，否则进入配置游戏档案页面
            if (null != gameFiles && gameFiles.size() > 0) {
                // A non-empty gameFiles list opens the game-file list for the logged-in id; the
                // else branch instead opens the configuration page for userId.
                GameFileListActivity.start(getActivity(), LoginManager.getInstance().getCurrentUserId());
            } else {
                PersonalConfigGameFileListActivity.start(getActivity(), userId);
            }
            AccessReportManager.getBeaconReporter().reportCustomEvent("self", "self_sub_game");
        } else if (v == channelItem) {
            PersonalCenterChannelActivity.start(getActivity(), LoginManager.getInstance().getCurrentUserId());  // 我的频道
            AccessReportManager.getBeaconReporter().reportCustomEvent("self", "my_channel_click");
        } else if (v == commentItem) {
            PersonalCommentActivity.start(getActivity(), LoginManager.getInstance().getCurrentUserId());  // 我的评论
            AccessReportManager.getBeaconReporter().reportCustomEvent("self", "self_comment");
        } else if (v == feedItem) {
            PersonalPostActivity.start(getActivity(), LoginManager.getInstance().getCurrentUserId());  // 我的帖子
            AccessReportManager.getBeaconReporter().reportCustomEvent("self", "self_feed");
        } else if (v == faqItem) {
            MyInterlocutionActivity.start(getActivity());
            AccessReportManager.getBeaconReporter().reportCustomEvent("self", "my_faq");
        } else if (v == inviteItem) {
            // The dialog gets inviteDesc through its arguments. The red dot is cleared on screen
            // and in InvitationCodeManager as soon as the dialog is shown.
            InvitationCodeDialog dialog = new InvitationCodeDialog();
            Bundle bundle = new Bundle();
            bundle.putString("__invitation_desc__", inviteDesc);
            dialog.setArguments(bundle);
            dialog.setListener(this.dialogListener);
            dialog.showInvitationDialog(getChildFragmentManager());
            inviteItem.getRedDot().setVisibility(View.GONE);
            InvitationCodeManager.clearRedDot();
        } else if (v == liveEntryView) {
            LiveEntryActivity.start(getActivity());
        }
    }

    @Override
    public void onNewFansNum(int count) {
        // Only raises messageCountView for a positive count; a count of zero or less leaves it as
        // it is.
        ConditionalLog.debug(FollowManager.TAG, String.format("onChanged %d", count));
        if (count > 0) {
            messageCountView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the listener and observer registration from onCreate().
        FollowManager.getInstance().clearListener();
        EventCenter.getInstance().removeObserver(this);
    }
}
