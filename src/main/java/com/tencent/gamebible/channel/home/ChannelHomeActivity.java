/*
 * Shows one channel's home page as a pull-to-refresh list built from stacked data sources. Static
 * start methods put the channel id and optional extras into an Intent. onCreate reads them, binds
 * the views and adds the header controller first. Given the header result, handleLoadResult either
 * swaps in an update prompt for unsupported content types or adds statistics, PK, progress,
 * optional guide or rank sections and the feed. The publish button follows the channelInfo field,
 * touches go to a banner drag helper, and event listeners registered in onCreate are removed in
 * onDestroy, which also reports time on the page.
 */
package com.tencent.gamebible.channel.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventHandler;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBar;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.channel.friends.filter.ChannelContainFilterActivity;
import com.tencent.gamebible.channel.infopage.ModifyPunchLimitDialog;
import com.tencent.gamebible.channel.pk.ChannelPKViewController;
import com.tencent.gamebible.channel.punch.PunchCardDialog;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.publish.PublishActivity;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.quora.home.BannerDragHelper;

import unnamed.ConditionalLog;
import unnamed.Logger2;
import unnamed.ViewBinder2;

public class ChannelHomeActivity extends RefreshableListUIActivity {
    static final String TAG11 = ChannelHomeActivity.class.getSimpleName();

    int listState = 0;
    volatile boolean active = true;

    /**
     * Set once by showEmptyState so that the swap from feed to update prompt happens only once.
     */
    private boolean emptyStateShown;
    /**
     * Read by onPublishClick and updatePublishButton; while it is null, neither one starts a
     * publish flow nor changes the button.
     */
    ChannelInfo channelInfo;

    @Bind(R.id.ev)
    ViewGroup mListViewContainer;
    @Bind(R.id.ew)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.ex)
    ViewGroup vPublishLayout;
    @Bind(R.id.ey)
    Button vPublish;

    ChannelFeedFragment feedController;
    TitleBarHelper actionBarController;
    PunchRankFragment punchController;
    private ActionBar actionBar2;
    /**
     * Wall-clock milliseconds taken during onCreate; onDestroy subtracts it to get the time spent
     * on the page.
     */
    private long startTime;

    long channelId;
    int questionId;
    private boolean jumpFromAnswerWrong;
    String imageUrl;
    String channelName;
    String channelIcon;
    int punchLimit;

    private ChannelHeaderViewController.ResultListener headerListener = new ChannelHeaderListener(this);
    private PunchCardDialog.PunchSuccessListener punchCardListener = new PunchCardCloseListener(this);
    private EventHandler<ModifyPunchLimitDialog.PunchLimitEvent> punchLimitListener = new PunchLimitChangeListener(this);
    private EventReceiver shareListener = new ChannelHomeEventListener(this);
    private BannerDragHelper quoraController;

    ChannelHeaderViewController headerController;
    private ChannelFilterFragment ownerGuideController;

    /**
     * Only channelId is put here, so readIntentExtras leaves the answer-related fields at their
     * defaults: question 0, flag false and strings null.
     */
    public static void startChannel(Context context, long channelId) {
        Intent intent = new Intent(context, ChannelHomeActivity.class);
        intent.putExtra("channelId", channelId);
        context.startActivity(intent);
    }

    /**
     * Same as startChannel plus a "topic" extra; putExtra accepts the Topic only because it is
     * storable in an Intent.
     */
    public static void startChannelWithTopic(Context context, long channelId, Topic topic) {
        Intent intent = new Intent(context, ChannelHomeActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("topic", topic);
        context.startActivity(intent);
    }

    public static void startChannelWithInvite(Context context, long channelId, String invitationCode) {
        Intent intent = new Intent(context, ChannelHomeActivity.class);
        intent.putExtra("channelId", channelId);
        // A null or empty code is left out, so the extra is absent rather than blank.
        if (!TextUtils.isEmpty(invitationCode)) {
            intent.putExtra("invitaion_code", invitationCode);
        }
        context.startActivity(intent);
    }

    /**
     * Supplies every extra that readIntentExtras reads; jumpFromAnswerWrong set to true makes
     * onCreate post the share-wrong-question runnable.
     */
    public static void startChannelFromAnswer(Context context, long channelId, int questionId, String imgURl,  String channelName, String channelIcon, boolean jumpFromAnswerWrong) {
        Intent intent = new Intent(context, ChannelHomeActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("image_url", imgURl);
        intent.putExtra("jump_from_answer_wrong", jumpFromAnswerWrong);
        intent.putExtra("channel_name", channelName);
        intent.putExtra("channel_icon", channelIcon);
        intent.putExtra("question_id", questionId);
        context.startActivity(intent);
    }

    /**
     * Builds and shows a two-button message dialog. The positive button gets a
     * FinishActivityListener for the given activity, and the negative button has no listener.
     * Nothing is shown if the activity is already finishing.
     */
    static void dispatchActivityResumed(final Activity activity) {
        String text = activity.getString(R.string.ed);
        if (!activity.isFinishing()) {
            MessageDialog.Builder builder = new MessageDialog.Builder(activity);
            builder.setTitle2("           ");
            builder.setMessage(text);
            builder.setNegativeButton(activity.getString(R.string.ec), null);
            builder.setPositiveButton(activity.getString(R.string.eb), new FinishActivityListener(activity));
            MessageDialog dialog = builder.create();
            // getButton may return null, so each style is applied only to a button that exists at
            // this point.
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if(button != null){
                button.setBackgroundResource(R.drawable.ak);
                button.setTextAppearance(activity, R.style.d8);
            }
            button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if(button != null){
                button.setBackgroundResource(R.drawable.ai);
                button.setTextAppearance(activity, R.style.d7);
            }
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. Extras are read before initHeader uses channelId. Views are bound before
        // initListView and the drag helper touch the bound fields. quoraController is created last
        // because dispatchTouchEvent calls it.
        readIntentExtras();
        initActionBar();
        setContentView(R.layout.a4);
        ViewBinder2.bind(this);
        initListView();
        initHeader();
        startTime = System.currentTimeMillis();
        registerEvents();
        checkJumpFromAnswer();
        quoraController = new BannerDragHelper(getListView(), vPublishLayout);
    }

    @Override
    public int getIndex() {
        return 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The duration is in milliseconds: started at 1,000 and destroyed at 61,000 gives 60000.
        // It is reported as a string together with the channel id and the current user id.
        final long endTime = System.currentTimeMillis();
        final long duration = endTime - startTime;
        FeedReporter.reportContextEvent(this, "channel_duration",
                new FeedReporter.ReportParams().addParam("channel_id", String.valueOf(channelId))
                .addParam("duration", String.valueOf(duration))
                .addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                .getParams());
        // Pairs with registerEvents so that EventCenter stops delivering to this activity's
        // listeners.
        unregisterEvents();
    }

    private void readIntentExtras(){
        Intent intent = getIntent();
        // Missing extras fall back to 0, false or null; a channelId of 0 is then what the header
        // controller receives.
        channelId = intent.getLongExtra("channelId", 0);
        questionId = intent.getIntExtra("question_id", 0);
        channelName = intent.getStringExtra("channel_name");
        channelIcon = intent.getStringExtra("channel_icon");
        imageUrl = intent.getStringExtra("image_url");
        jumpFromAnswerWrong = intent.getBooleanExtra("jump_from_answer_wrong", false);
    }

    private void initActionBar() {
        setLayoutMode(2);
        actionBar2 = getTitleBar();
        // The bar itself is cleared to transparent, and only its background view is painted white.
        actionBar2.setBackgroundColor(Color.TRANSPARENT);
        actionBar2.getBackgroundView().setBackgroundColor(Color.WHITE);
        // Both the added button and the title view get click handlers built on this activity. The
        // ImageButton returned by addLeftButton is handed to TitleBarHelper together with the bar.
        ImageButton rightItem = actionBar2.addLeftButton(R.drawable.oz, new ChannelInfoClickListener(this));
        actionBar2.getTitleView().setOnClickListener(new ChannelHomeClickListener(this));
        actionBarController = new TitleBarHelper(actionBar2, rightItem);
        actionBarController.hideTitleBar(false);
    }

    public void scrollToTop() {
        AbsListView listView = getListView().getInnerListView();
        // Smooth-scrolls the inner list to item 0 with bound position 0, then posts
        // ScrollToTopRunnable to run 300 ms later.
        listView.smoothScrollToPosition(0, 0);
        postDelayed(new ScrollToTopRunnable(this), 300);
    }

    private void initListView() {
        mPullToRefreshListView.getInnerListView().setDividerHeight(0); // 去掉默认的黑线；
        mPullToRefreshListView.setMode(3);
        // The empty view stays off while loading; handleLoadResult turns it on only when the
        // header load fails.
        mPullToRefreshListView.setEmptyViewEnable(false);
        setupListView(mPullToRefreshListView);
        mPullToRefreshListView.getInnerListView().setOnScrollListener(new ChannelListScrollListener(this));
        // Hidden until updatePublishButton finds a content type that allows publishing.
        vPublishLayout.setVisibility(View.INVISIBLE);
    }

    private void initHeader() {
        headerController = new ChannelHeaderViewController(channelId);
        // The header is the first data source added, before any section that depends on the loaded
        // ChannelInfo.
        addDataSource(headerController);
        headerController.setListener(headerListener);
    }

    // 加载头部信息
    boolean handleLoadResult(boolean success, ChannelInfo data, int errorCode, String errMsg) {
        // Failure or null data enables the empty view with errMsg and returns false. Otherwise the
        // title is set, and the result is true even for an unsupported type. For example, data
        // with contentType 2 sets the title, then showEmptyState replaces the feed with
        // CheckUpdateFragment.
        if (!success || data == null) {
            ConditionalLog.debug(TAG11, "errMsg:" + errMsg);
            mPullToRefreshListView.setEmptyViewEnable(true);
            mPullToRefreshListView.setDefaultErrorMessage(errMsg);
            return false;
        } else {
            actionBarController.setTitle(data.name);
            if (!isSupportedContentType(data)) {
                showEmptyState();
            } else {
                // updatePublishButton reads the channelInfo field, not the data argument, so its
                // effect depends on what that field holds at this point.
                updatePublishButton();
                setupForChannel(data);
            }
            return true;
        }
    }

    private void setupForChannel(ChannelInfo channel) {
        // Sections are added in this order: statistics, PK, publish progress, the owner guide for
        // friend channels, rank tabs for punch and one-key punch channels, and the feed last. For
        // contentType 4 that gives statistics, PK, progress, tabs, punch rank, then feed.
        addDataSource(new ChannelStatisticsEntranceController(channelId));
        addDataSource(new ChannelPKViewController(channelId));
        addDataSource(new PublishProgressViewController(channelId));
        // add Owner guider
        if (channel.contentType == ChannelInfo.CONTENT_TYPE_FRIEND) {
            initOwnerGuide(channel);
        }
        // add rank list
        if (channel.contentType == ChannelInfo.CONTENT_TYPE_PUNCH || channel.contentType == ChannelInfo.CONTENT_TYPE_ONEKEY_PUNCH) {
            initPunchController();
        }
        // show feeds
        initFeedController(channel);
    }

    private void initOwnerGuide(ChannelInfo channel) {
        ownerGuideController = new ChannelFilterFragment(channel);
        ownerGuideController.setListener(new ChannelTagFilterCallback(this));
        addDataSource(ownerGuideController);
    }

    private void initPunchController() {
        // The tab fragment is added before the rank list. The rank list gets onHide before it is
        // added, so it starts out hidden.
        RankTabFragment tabFragment = new RankTabFragment();
        punchController = new PunchRankFragment(channelId);
        tabFragment.setListener(new ChannelTabSelectListener(this));
        addDataSource(tabFragment);
        punchController.onHide();
        addDataSource(punchController);
    }

    private void initFeedController(ChannelInfo channel) {
        // The feed receives the container and the list view. onActivityResult later forwards
        // at-selections to it.
        feedController = new ChannelFeedFragment(channel, mListViewContainer, mPullToRefreshListView);
        addDataSource(feedController);
    }

    private synchronized void showEmptyState() {
        // The synchronized method and the flag together make every call after the first swap do
        // nothing.
        if (!emptyStateShown) {
            emptyStateShown = true;
            removeDataSource(feedController);
            addDataSource(new CheckUpdateFragment());
        }
    }

    private static boolean isSupportedContentType(ChannelInfo channel) {
        boolean supported;
        // Accepts 0, 1, 3, 4, 5 and 6; any other value, such as 2, is unsupported.
        switch (channel.contentType) {
            case ChannelInfo.CONTENT_TYPE_PICTEXT:
            case ChannelInfo.CONTENT_TYPE_OUTLINK:
            case ChannelInfo.CONTENT_TYPE_PUNCH:
            case ChannelInfo.CONTENT_TYPE_ONEKEY_PUNCH:
            case ChannelInfo.CONTENT_TYPE_PGC:
            case ChannelInfo.CONTENT_TYPE_FRIEND:
                supported = true;
                break;
            default:
                supported = false;
        }
        return supported;
    }

    @Override
    public String getPageName() {
        return "channel_detail";
    }

    @OnClick({R.id.ey, R.id.f0, R.id.f2})
    public void onPublishClick(View v) {
        // Clicks on f0 are ignored. For ey and f2 the user must be logged in, and channelInfo must
        // be non-null. The channel id is then stored in the publish params for every type.
        // Picture-text opens startPictext(1), outlink opens startOutlink(2), and friend opens the
        // contain-filter activity with the game id. Punch, one-key punch and PGC channels only get
        // the id stored.
        switch (v.getId()) {
            case R.id.f0:
                break;
            default:
                if (!LoginManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(this, getPageName());
                } else {
                    ChannelInfo channel = channelInfo;
                    if (channel != null) {
                        PublishManager.getInstance().getParams().setChannelId(channel.channelId);
                        switch (channel.contentType) {
                            case ChannelInfo.CONTENT_TYPE_PICTEXT:
                                PublishActivity.startPictext(this, 1);
                                break;
                            case ChannelInfo.CONTENT_TYPE_OUTLINK:
                                PublishActivity.startOutlink(this, 2);
                                break;
                            case ChannelInfo.CONTENT_TYPE_FRIEND:
                                ChannelContainFilterActivity.start(this, channel.gameId, 1);
                                break;
                        }
                    }
                }
                break;
        }
    }

    final void updatePublishButton() {
        Logger2.log("channelInfo:", channelInfo);
        if(channelInfo != null){
            // punchLimit mirrors the channel's puchLimit whenever channelInfo is present.
            punchLimit = channelInfo.puchLimit;
        }

        if (channelInfo != null) {
            // A non-empty publishBtnText entry in the extra map overrides the label for every
            // type; the defaults below apply only when that entry is empty or missing.
            String hackPublishBtnText = channelInfo.getExtraValue("publishBtnText");
            if (!TextUtils.isEmpty(hackPublishBtnText)) vPublish.setText(hackPublishBtnText);
            switch (channelInfo.contentType) {
                case ChannelInfo.CONTENT_TYPE_OUTLINK:
                    if (TextUtils.isEmpty(hackPublishBtnText)) {
                        vPublish.setText(R.string.q1);
                    }
                    vPublishLayout.setVisibility(View.VISIBLE);
                    break;
                case ChannelInfo.CONTENT_TYPE_PICTEXT:
                    if (TextUtils.isEmpty(hackPublishBtnText)) {
                        vPublish.setText(R.string.pz);
                    }
                    vPublishLayout.setVisibility(View.VISIBLE);
                    break;
                case ChannelInfo.CONTENT_TYPE_FRIEND:
                    if (TextUtils.isEmpty(hackPublishBtnText)) {
                        vPublish.setText(R.string.py);
                    }
                    vPublishLayout.setVisibility(View.VISIBLE);
                    break;
                // Every other content type, including punch and PGC, hides the publish layout.
                default:
                    vPublishLayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides both bars. Returning to portrait calls updatePublishButton instead of
        // forcing VISIBLE, so channels that cannot publish keep the layout hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            actionBar2.setVisibility(View.INVISIBLE);
            vPublishLayout.setVisibility(View.INVISIBLE);
       } else {
            actionBar2.setVisibility(View.VISIBLE);
            updatePublishButton();
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request code 126, a returned "userinfo" parcelable becomes a TAtItem carrying
            // its name and uid. Nothing happens if data, the user or feedController is null.
            case 126:
                if (data != null) {
                    SimpleUserInfo userInfo = data.getParcelableExtra("userinfo");
                    if (userInfo != null) {
                        TAtItem atItem = new TAtItem();
                        atItem.user_name = userInfo.userName;
                        atItem.uid = userInfo.uid;
                        if (feedController != null) feedController.onAtSelected(atItem);
                    }
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the drag helper first; the return value still comes from normal
        // dispatch, so the helper does not consume events here.
        quoraController.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void checkJumpFromAnswer() {
        if (jumpFromAnswerWrong) {
            // Runs ShareWrongQuestionRunnable about 200 ms later, and only when the answer-wrong
            // flag came in the Intent.
            postDelayed(new ShareWrongQuestionRunnable(this), 200);
        }
    }

    private void registerEvents() {
        // shareListener is registered for "showShareDialog" with the values 1 and 2, and
        // punchLimitListener is registered by event class. Both must be removed in
        // unregisterEvents, or EventCenter keeps holding this activity's listeners.
        EventCenter.getInstance().register(shareListener, "showShareDialog", 1, 2);
        EventCenter.getInstance().register(punchLimitListener, ModifyPunchLimitDialog.PunchLimitEvent.class);
    }

    private void unregisterEvents() {
        EventCenter.getInstance().unregister(shareListener);
        EventCenter.getInstance().unregister(punchLimitListener);
    }
}
