/*
 * Hosts the main screen: five tab fragments switched by TabManager, a bottom tab bar, red dots and
 * a two-press back rule. onCreate builds the tabs and attaches the listeners, then selects the tab
 * id given by the intent's show_my_page extra. onNewIntent repeats that selection and the scheme
 * jump for a reused instance. Tab switches run from TabManager through HomeTabChangeListener into
 * notifyTabChanged and reportTabSwitch. Resume and pause tell the current fragment it is shown or
 * hidden with flag 1. Registrations made in onCreate are released in onDestroy.
 */
package com.tencent.gamebible.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.event.EventHandler;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.app.operation.activity.StaggeredJumpTask;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.recommond.DiscoverFragment;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.home.gamefeed.GameFeedFragment2;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.message.MsgTabFragment;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.business.RedDotManager;
import com.tencent.gamebible.personalcenter.InvitationCodeManager;
import com.tencent.gamebible.personalcenter.PersonalCenterFragment2;
import com.tencent.gamebible.pictext.CommentInputController;
import com.tencent.gamebible.update.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.Logger2;
import unnamed.MedalManager;
import unnamed.NamedItem;
import unnamed.StartPageConfig;
import unnamed.UnreadMessageManager;
import unnamed.UserRoleManager;
import unnamed.ViewBinder2;

public class HomeActivity extends ActionBarActivity implements EventReceiver,
        RedDotManager.DotVisibilityListener, CommentInputController.InputPanelHost {

    static final String TAG = HomeActivity.class.getSimpleName();

    @Bind(android.R.id.tabs)
    View tabContainer;
    @Bind(R.id.gr)
    View tabDivider;
    @Bind(R.id.gw)
    TextView mRedDot;
    @Bind(R.id.gy)
    View mMyTabRedDot;
    TabManager tabManager;

    private HomeDelayedTask rookieManual;
    private TabIconAnimator homeTabState;

    /**
     * Set by the first back press and cleared by BackPressResetTask 1000 ms later. While it is
     * true, another back press goes to the base key handling.
     */
    boolean backPressedOnce;
    private MsgCenterManager msgCenterManager = MsgCenterManager.getInstance();

    private Handler handler = new Handler();
    /**
     * One shared instance, so every back press posts the same reset task.
     */
    private Runnable resetBackPressTask = new BackPressResetTask(this);

    /**
     * Stays true until the end of the first onResume. This lets that resume skip onPageSelected,
     * because the first selectTab in onCreate already delivered onPageSelected(0) through the
     * change listener.
     */
    boolean firstResume = true;

    private TabManager.OnTabChangeListener tabChangeListener = new HomeTabChangeListener(this);
    private TabManager.OnTabReselectListener tabReselectListener = new HomeTabReselectListener(this);
    private EventHandler<InvitationCodeManager.RedDotChangedEvent> personalCenterListener = new PersonalCenterEventListener(this);

    /**
     * Opens the activity on the given tab id, with home_show_page set to 0.
     */
    public static void startWithPage(Context context, int tab) {
        startWithTab(context, tab, 0);
    }

    /**
     * page is stored as show_my_page, the tab id that onCreate and onNewIntent pass to selectTab.
     * tab is stored as home_show_page. SINGLE_TOP means a HomeActivity already on top receives the
     * intent in onNewIntent instead of a new instance being created.
     */
    public static void startWithTab(Context context, int page, int tab) {
        Intent it = new Intent(context, HomeActivity.class);
        it.putExtra("show_my_page", page);
        it.putExtra("home_show_page", tab);
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(it);
    }

    /**
     * Read from flag_source_from by handleSchemeIntent. It keeps the last value read, and only 1
     * triggers the scheme jump.
     */
    private int sourceFrom;
    /**
     * from becomes flag_source_from and extra becomes flag_scheme_url. handleSchemeIntent hands
     * the url to JumpManager when from is 1. With the discover-first config, show_my_page is 2,
     * the discover tab id added in initTabs. Unlike startWithTab, no SINGLE_TOP flag is set.
     */
    public static void startFromScheme(Context context,int from,String extra) {
        Intent it = new Intent(context, HomeActivity.class);
        it.putExtra("flag_source_from", from);
        it.putExtra("flag_scheme_url",extra);
        if (StartPageConfig.isDiscoverFirst()) {
            it.putExtra("show_my_page", 2);
        }
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConditionalLog.debug(TAG, "[pushmessage]Home onCreate");
        setActionBarVisible(false);

        setLayoutMode(1);

        setContentView(R.layout.aj);

        ViewBinder2.bind(this);

        // TabManager must exist before initTabs registers each tab with it. R.id.gq is the
        // container that tab fragments are added to, and onConfigurationChanged adjusts its
        // margin.
        tabManager = new TabManager(this, getSupportFragmentManager(), R.id.gq);
        homeTabState = new TabIconAnimator(this);

        initTabs();
        // The listeners are set after the tabs exist and before the first selectTab. That first
        // selection therefore reaches HomeTabChangeListener with lastTabId -1, which selects the
        // new fragment and reports the tab.
        tabManager.setOnTabChangeListener(tabChangeListener);
        tabManager.setOnTabReselectListener(tabReselectListener);

        // This reads mMyTabRedDot, so the view must already be bound by this point.
        updateMyTabRedDot();
        EventCenter.getInstance().register(personalCenterListener, InvitationCodeManager.RedDotChangedEvent.class);

        // Defaults to tab 0 when the intent has no show_my_page. An id not added in initTabs makes
        // TabManager throw IllegalStateException here.
        selectTab(getIntent().getIntExtra("show_my_page", 0));

        checkUpdate();
        attachPresenter(new StaggeredJumpTask());

        runBackgroundInit();
        MedalManager.getInstance().setActivity(this);
        if (LoginManager.getInstance().isLoggedIn()) {
            MedalManager.getInstance().showMedalDialog(HomeActivity.this);
        }

        RedDotManager.getInstance().init();
        RedDotManager.getInstance().addDotListener(this);
        RedDotManager.getInstance().refreshChatDot();
        JumpManager.getInstance().setHomeActive(true);
        // Reads getIntent(), which is the launching intent here. onNewIntent calls it again after
        // setIntent.
        handleSchemeIntent();
        initBackgroundServices();

        // Subscribes to login_manager codes 3 and 1 and change_home_tab code 1, the cases onEvent
        // handles. unregister(this) in onDestroy undoes this.
        EventCenter.getInstance().register(this, "login_manager", 3, 1);
        EventCenter.getInstance().register(this, "change_home_tab", 1);

        if (LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.saveUserFlag(this, false);
        }

        initChatModel();

        // -1 means no channel was requested. Any other id starts ChannelHomeActivity for that
        // channel right after the home screen is set up.
        long skipChannelId = getIntent().getLongExtra("skip_to_channel", -1L);
        if (-1L != skipChannelId) {
            ChannelHomeActivity.startChannel(this, skipChannelId);
        }
        Logger2.log(new Object[]{"skip to channel id=", skipChannelId});

        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // Runtime permission requests exist only from API 23 (M), so older devices ask for
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            int storagePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> permissions = new ArrayList<>();
            // 权限是否已经 授权 GRANTED---授权  DENIED---拒绝
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!permissions.isEmpty()) {
                // Request code 4009 is the value onRequestPermissionsResult switches on.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 4009);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4009:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void initChatModel() {
        ChatModel.getInstance().requestLatestChatMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the first resume of a logged-in user schedules the rookie manual.
        if (firstResume) {
            if (LoginManager.getInstance().isLoggedIn()) {
                showRookieManual();
            } else {
                collectListeners();
            }
        } else {
            collectListeners();
        }

        // call onPageSelected for current fragment here, since we not triggered
        // it the first time
        if (!firstResume) {
            // Flag 1 marks selection caused by resuming. HomeTabChangeListener uses flag 0 for a
            // tab switch.
            Fragment fgt = tabManager.getCurrentFragment();
            if (null != fgt && fgt instanceof HomeKeyListener) {
                ((HomeKeyListener) fgt).onPageSelected(1);
            }
        }

        firstResume = false;
        // Runs on every resume so the tab icons match the current tab id. That id is -1 if no tab
        // is selected.
        homeTabState.resetTabIcons(tabManager, tabManager.getCurrentTabId());
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with onResume: the visible fragment gets onPageUnselected(1) on every pause.
        Fragment fgt = tabManager.getCurrentFragment();
        if (null != fgt && fgt instanceof HomeKeyListener) {
            ((HomeKeyListener) fgt).onPageUnselected(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate set up: the medal activity, both event registrations, the red-dot
        // manager and the home-active flag.
        super.onDestroy();
        MedalManager.getInstance().clearActivity();
        msgCenterManager.reset();
        EventCenter.getInstance().unregister(this);
        EventCenter.getInstance().unregister(personalCenterListener);

        RedDotManager.getInstance().release();
        JumpManager.getInstance().setHomeActive(false);

        UnreadMessageManager.getInstance().unregister();
        // rookieManual is non-null only if showRookieManual has run.
        if (rookieManual != null) {
            rookieManual.detach();
        }
    }

     @Override
    protected boolean isPageTrackingEnabled() {
        return false;
    }

    /**
     * Returns null in three cases: the id is unknown, the tab's fragment has not been created yet
     * (TabManager instantiates it on first selection), or the fragment is not a NamedItem.
     */
    private String getTabPageName(int tab) {
        TabManager.TabHolder holder = tabManager.findTabById(tab);
        if (null != holder && null != holder.info && null != holder.info.fragment
                && holder.info.fragment instanceof NamedItem) {
            return ((NamedItem) holder.info.fragment).getPageName();
        }
        return null;
    }

    /**
     * Called by HomeTabChangeListener after each switch, and the tab id picks the event key. For
     * example, tab 2 with page name p reports (p, "discover_tab"). An empty or null name, or an id
     * outside 0 to 4, reports nothing.
     */
    final void reportTabSwitch(int tabIndex) {
        ConditionalLog.debug(TAG, "reportTabSwitch:" + tabIndex);

        String title = getTabPageName(tabIndex);
        if (!TextUtils.isEmpty(title)) {
            switch (tabIndex) {
                case 0:
                    AccessReportManager.getBeaconReporter().reportCustomEvent(title, "all_sub_feeds_tab");
                    break;
                case 1:
                    AccessReportManager.getBeaconReporter().reportCustomEvent(title, "home_channels_tab");
                    break;
                case 2:
                    AccessReportManager.getBeaconReporter().reportCustomEvent(title, "discover_tab");
                    break;
                case 3:
                    AccessReportManager.getBeaconReporter().reportCustomEvent(title, "msg_tab");
                    break;
                case 4:
                    AccessReportManager.getBeaconReporter().reportCustomEvent(title, "self_tab");
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ConditionalLog.debug(TAG, "[pushmessage]onNewIntent onNewIntent");
        // Replaces the stored intent so that handleSchemeIntent and later getIntent() calls see
        // this intent, not the launch intent.
        setIntent(intent);

        if (null != intent) {
            // The -1 default means the intent names no tab, so the current tab stays selected.
            int page = intent.getIntExtra("show_my_page", -1);
            ConditionalLog.debug(TAG, "onNewIntent:" + page);
            if (-1 != page) {
                selectTab(page);
            }

            handleSchemeIntent();
        }
    }

    private void handleSchemeIntent() {
        if(getIntent() != null) {
            // Defaults to 0, so only intents built with from 1, as startFromScheme can, cause a
            // jump.
            sourceFrom = getIntent().getIntExtra("flag_source_from",0);
            if(sourceFrom == 1) {
                String url = getIntent().getStringExtra("flag_scheme_url");
                JumpManager.getInstance().jump(this,url);
            }

        }
    }

    private void runBackgroundInit() {
        // NpsShowTask runs on the thread pool, not inside onCreate's main-thread work.
        ThreadPool.execute(new NpsShowTask(this));
    }

    private void initBackgroundServices() {
        UserRoleManager.getInstance().init();
    }

    private void checkUpdate() {
        attachPresenter(new UpdateChecker(new UpdateCheckListener(this)));
    }

    private void initTabs() {
        // Tabs are identified by id, not by insertion order. They are added as 0, 2, 1, 3, 4, and
        // the id is what selectTab, reportTabSwitch and onEvent use; for example, 2 is the
        // discover tab.
        addTab(0, R.drawable.a6, "首页", findViewById(R.id.gs), GameFeedFragment2.class);
        addTab(2, R.drawable.a4, "发现", findViewById(R.id.gu), DiscoverFragment.class);
        addTab(1, R.drawable.ab, "频道", findViewById(R.id.gt), HomeChannelFragment.class);
        addTab(3, R.drawable.a_, "消息", findViewById(R.id.gv), MsgTabFragment.class);
        addTab(4, R.drawable.a8, "我的", findViewById(R.id.gx), PersonalCenterFragment2.class);
    }

    private void addTab(int tabId, int iconRes, String title, View tabBar, Class<? extends Fragment> fgtClz) {
        addTab(tabId, iconRes, title, tabBar, fgtClz, null);
    }

    /**
     * The icon drawable is cast to AnimationDrawable, so iconRes must resolve to one or a
     * ClassCastException ends onCreate. tabBar must contain the title and icon views. TabManager
     * then makes tabBar clickable to select tabId.
     */
    private void addTab(int tabId, int iconRes, String title, View tabBar, Class<? extends Fragment> fgtClz,
                        Bundle args) {
        TextView tabTitle = (TextView) tabBar.findViewById(R.id.xf);
        ImageView tabIcon = (ImageView) tabBar.findViewById(R.id.xg);
        tabTitle.setText(title);
        tabIcon.setBackgroundDrawable((AnimationDrawable) getResources().getDrawable(iconRes));

        tabManager.addTab(tabId, tabBar, fgtClz, args);
    }

    /**
     * TabManager throws IllegalStateException for an id not added in initTabs. Selecting the tab
     * that is already current goes to the reselect listener instead of the change listener.
     */
    private void selectTab(int index) {
        ConditionalLog.debug(TAG, "selectTab:" + index);
        tabManager.selectTab(index);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;

        if (keyCode == KeyEvent.KEYCODE_BACK && dispatchKeyListeners(keyCode, event)) {
            ret = true;
        } else {
            // call current fragment
            Fragment fgt = tabManager.getCurrentFragment();
            if (fgt instanceof HomeKeyListener && ((HomeKeyListener) fgt).onKeyDown(keyCode, event)) {
                ret = true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && !backPressedOnce) {
                backPressedOnce = true;
                handler.postDelayed(resetBackPressTask, 1000);
                showToastRes(R.string.pb);
                ret = true;
            } else {
                ret = super.onKeyDown(keyCode, event);
            }
        }
        return ret;
    }

    @Override
    public String getPageName() {
        String title = null;
        try {
            Fragment fgt = tabManager.getCurrentFragment();
            if (null != fgt && fgt instanceof NamedItem) {
                title = ((NamedItem) fgt).getPageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    void notifyTabChanged(TabManager source, int tabId, int oldTabId) {
        // The null check covers calls made before onCreate assigns homeTabState.
        if (null != homeTabState) {
            homeTabState.playTabAnimation(source, tabId, oldTabId);
        }
    }

    @Override
    public void onEvent(Event event) {
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    updateMyTabRedDot();
                    break;
                case 3:
                    selectTab(0);
                    hideMyTabRedDot();
                    break;
            }
        } else if ("change_home_tab".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    selectTab(2);
                    break;
            }
        }
    }

    private void hideMyTabRedDot() {
        mMyTabRedDot.setVisibility(View.GONE);
    }

    final void updateMyTabRedDot() {
        // The dot shows only while both InvitationCodeManager checks return true. Either one being
        // false hides it.
        if (InvitationCodeManager.shouldShowRedDot() && InvitationCodeManager.shouldShowGuideRedDot()) {
            mMyTabRedDot.setVisibility(View.VISIBLE);
        } else {
            mMyTabRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDotVisibilityChanged(boolean visible) {
        // The visibility change is handed to RedDotUpdater on the thread pool, not applied in this
        // callback.
        ThreadPool.execute(new RedDotUpdater(this, visible));
    }

    public void collectListeners() {
    }

    public void showRookieManual() {
        // The delayed task is created once and reused, and each call reschedules its timeout.
        // onDestroy detaches it.
        if (rookieManual == null) {
            rookieManual = new HomeDelayedTask(this);
        }
        rookieManual.scheduleTimeout();
    }

    @Override
    public void onInputPanelShown(boolean visible) {
        // The visible argument is ignored: the tab bar hides whenever the input panel is shown.
        hideTabBar();
    }

    @Override
    public void onInputPanelHidden(boolean visible) {
        ConditionalLog.debug(TAG, "onHide:" + visible);
        // 横屏时不恢复底部栏
        if (DisplayUtils.getOrientation((Context) this) == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        // HomeInitTask is posted 200 ms later when visible is true, and immediately otherwise.
        // This happens only in portrait.
        handler.postDelayed(new HomeInitTask(this), visible ? 200 : 0);
    }

    private void hideTabBar() {
        // Visibility is set only when it differs, so repeated calls change nothing.
        if (View.GONE != tabContainer.getVisibility()) {
            tabContainer.setVisibility(View.GONE);
        }
        if (View.GONE != tabDivider.getVisibility()) {
            tabDivider.setVisibility(View.GONE);
        }
    }

    final void showTabBar() {
        // Mirrors hideTabBar, so calling it while the bar is already shown changes nothing.
        if (View.VISIBLE != tabContainer.getVisibility()) {
            tabContainer.setVisibility(View.VISIBLE);
        }
        if (View.VISIBLE != tabDivider.getVisibility()) {
            tabDivider.setVisibility(View.VISIBLE);
        }
    }

    //首页的margin和屏幕的旋转有关
    int originalBottomMargin=0;
    /**
     * originalBottomMargin treats 0 as "not captured". The first landscape change stores the
     * container's bottom margin and then sets it to 0 while the tab bar is hidden. Portrait shows
     * the bar and restores the stored value, e.g. 48 becomes 0 in landscape and 48 again in
     * portrait. If the real margin is 0, it stays 0 throughout. Layout params that are not margin
     * params throw ClassCastException, which is caught and printed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            final View container = findViewById(R.id.gq);
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                hideTabBar();
                if(originalBottomMargin==0){
                    originalBottomMargin = ((ViewGroup.MarginLayoutParams)container.getLayoutParams()).bottomMargin;
                }
                ((ViewGroup.MarginLayoutParams)container.getLayoutParams()).bottomMargin = 0;
            } else {//竖屏
                showTabBar();
                if(originalBottomMargin!=0){
                    ((ViewGroup.MarginLayoutParams)container.getLayoutParams()).bottomMargin = originalBottomMargin;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
