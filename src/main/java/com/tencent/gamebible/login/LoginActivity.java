/*
 * Drives sign-in through WeChat or QQ and the follow-up steps for accounts that are not yet
 * registered. onCreate finishes straight away through onLoginSuccess when LoginManager already
 * reports a login; otherwise it builds the option screen. A WeChat auth code arrives as a
 * "wxlogin" event and a QQ ticket through onLoginResult, and both are handed to LoginManager
 * together with loginCallback. handleLoginResult then completes the login, opens the invite-code
 * page or shows the nickname confirmation view. userInfo, nameConflictCode and the pending flags
 * carry state between these steps, and static helpers keep per-user flags in cached preferences.
 */
package com.tencent.gamebible.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.guidepage.GuidePageActivity;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.login.qqlogin.QQLoginManager;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.business.NewSystemMsgManager;
import com.tencent.gamebible.wxapi.WeChatShareManager;

import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.DeviceUtils;
import unnamed.GuidePageManager;
import unnamed.LegacyLog;
import unnamed.PreferenceHelper;
import unnamed.NamedItem;

public class LoginActivity extends CommonControlActivity implements DialogInterface.OnDismissListener, View.OnClickListener, EventReceiver, QQLoginManager.LoginCallback
{
    private static final String TAG = "LoginActivity";

    /**
     * Read from the "__open_source" extra. The start overloads always set it, to 0 unless another
     * value is given, so the default of 1 applies only to intents built elsewhere. A value of 1
     * sends success and the a43 click on to HomeActivity or the guide, 0 shows the back button
     * instead of a43, and any value other than 1 plays R.anim.l when closing.
     */
    private int openSource = 1;
    String source;

    BibleUserInfo userInfo;// 登陆成功后保存BibleUserInfo
    /**
     * 0 means the name is usable and enables the OK button; onUserInfoReceived sets 303 when the
     * server flags a name conflict.
     */
    int nameConflictCode = 0;
    /**
     * Once this is set, both the back button and the back key cancel the login unless a registered
     * user was returned.
     */
    private boolean thirdPartyLogin = false;// 第三方登陆，qq、微信
    /**
     * Set when WeChat authorization is launched. If onResume sees it still set, no auth code has
     * arrived, so the loading indicator is dismissed. Receiving a code clears it, so the token
     * request keeps its indicator.
     */
    private boolean resumeAuthPending = false;
    /**
     * Guards against a second token request when repeated "wxlogin" code events arrive.
     */
    boolean authorizing = false;
    /**
     * True while the invite-code page is shown; handleBack then returns to the login options
     * instead of finishing.
     */
    private boolean couponPending = false;

    private View backButton;
    private View nicknameContainer;
    private View loginOptionsView;
    private ConfirmRegisterView confirmRegisterView;
    private QQLoginManager qqLogin;
    private String invitationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LegacyLog.debug(TAG, "LoginActivity#onCreate");

        // Subscribes to "wxlogin" events with what codes 1 and 2, handled in onEvent; onDestroy
        // removes the subscription.
        EventCenter.getInstance().register(this, "wxlogin", 1, 2);

        Intent intent = getIntent();
        if (intent != null)
        {
            openSource = intent.getIntExtra("__open_source", 1);
        }

        // The already-logged-in path never builds views or qqLogin; onLoginSuccess routes onward
        // and finishes the activity.
        if (LoginManager.getInstance().isLoggedIn())
        {
            onLoginSuccess();
        }
        else
        {
            initViews();
            initLoginManager();
            reportLoginClick();
        }
    }

    private void initViews()
    {
        setContentView(R.layout.j2);
        backButton = findViewById(R.id.sm);
        backButton.setOnClickListener(this);
        findViewById(R.id.a43).setOnClickListener(this);
        // Relies on openSource having been read in onCreate before initViews runs.
        updateBackButton();
        nicknameContainer = findViewById(R.id.a41);
        loginOptionsView = findViewById(R.id.a40);

        confirmRegisterView = (ConfirmRegisterView) findView(R.id.a42);
        // confirmListener is a field initializer, so it is already set before onCreate runs.
        confirmRegisterView.setOnClickListener(confirmListener);

        loginOptionsView.findViewById(R.id.a45).setOnClickListener(this);
        loginOptionsView.findViewById(R.id.a44).setOnClickListener(this);
    }

    /**
     * Shows exactly one of the back button and a43, chosen only by whether openSource is 0.
     */
    private void updateBackButton()
    {
        if (openSource != 0)
        {
            backButton.setVisibility(View.GONE);
            findViewById(R.id.a43).setVisibility(View.VISIBLE);
        }
        else
        {
            backButton.setVisibility(View.VISIBLE);
            findViewById(R.id.a43).setVisibility(View.GONE);
        }
    }

    /**
     * Picks the page id for the "login_button" report in order: subtitle, then the
     * "__source_module" extra, then "login_screen". For example, with no subtitle and start(ctx,
     * "feed"), "feed" is reported.
     */
    private void reportLoginClick()
    {
        String pageId = getSubtitle();
        LegacyLog.debug(TAG, "login btn click report last page id:" + pageId);
        if(TextUtils.isEmpty(pageId))
        {
            pageId = getIntent().getStringExtra("__source_module");
            LegacyLog.debug(TAG, "login btn click report EXTRA_KEY_MODULEID:" + pageId);
        }
        if(TextUtils.isEmpty(pageId))
        {
            pageId = getPageId();
            LegacyLog.debug(TAG, "login btn click report page id:" + pageId);
        }

        AccessReportManager.getBeaconReporter().reportCustomEventProps(pageId, "login_button", null);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (resumeAuthPending)
        {
            resumeAuthPending = false;
            dismissLoading();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreate, so that no events reach a destroyed activity.
        EventCenter.getInstance().unregister(this);
    }

    @Override
    public void finish()
    {
        // The transition override runs after super.finish so that it applies to this close.
        super.finish();
        if (openSource != 1)
        {
            overridePendingTransition(0, R.anim.l);
        }
        else
        {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results with request code 11101 go to the QQ SDK with qqLogin's listener, after this
        // activity is attached again as its callback. This path needs qqLogin, which exists only
        // when initLoginManager ran.
        if (requestCode == 11101)
        {
            qqLogin.setCallback((QQLoginManager.LoginCallback) this);
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, qqLogin.getListener());
            ConditionalLog.debug("quinn","-->onActivityResult handle logindata");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public static void start(Context context)
    {
        start(context, null);
    }

    public static void start(Context context, String sourceModule)
    {
        start(context, sourceModule, 0);
    }

    public static void start(Context context, String sourceModule, int openSource)
    {
        start(context, sourceModule, openSource, null);
    }

    /**
     * The shorter overloads chain into this one with a null sourceModule, an openSource of 0 and a
     * null invitationCode. Null or empty strings are left out of the intent. NEW_TASK is needed
     * when starting from a context that is not an Activity. When the caller is an Activity, it
     * plays R.anim.k and R.anim.l unless openSource is 1.
     */
    public static void start(Context context, String sourceModule, int openSource, String invitationCode)
    {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        if(!TextUtils.isEmpty(sourceModule))
            intent.putExtra("__source_module", sourceModule);

        if (!TextUtils.isEmpty(invitationCode))
        {
            intent.putExtra("__invitation_code__", invitationCode);
        }

        intent.putExtra("__open_source", openSource);
        if(!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        context.startActivity(intent);
        if(context instanceof Activity)
        {
            if (openSource != 1)
                Activity.class.cast(context).overridePendingTransition(R.anim.k, R.anim.l);
            else
                Activity.class.cast(context).overridePendingTransition(0, 0);
        }
    }

    private void initLoginManager()
    {
        qqLogin = new QQLoginManager(this);
        // May be null; showCouponActivation uses it only when the server sends no invite code.
        invitationCode = getIntent().getStringExtra("__invitation_code__");
    }

    private void showNicknameScreen()
    {
        loginOptionsView.setVisibility(View.GONE);
        nicknameContainer.setVisibility(View.GONE);
        findViewById(R.id.a43).setVisibility(View.GONE);
        confirmRegisterView.setVisibility(View.VISIBLE);

        AccessReportManager.getBeaconReporter().reportPageEvent(this, "nickname_screen");
    }

    /**
     * Does nothing until both the view and the userInfo field are set. An empty name keeps
     * whatever name the view already shows, and OK is enabled only when nameConflictCode is 0.
     */
    void updateConfirmView(final String userName)
    {
        if (confirmRegisterView != null && userInfo != null)
        {
            confirmRegisterView.setUserIconUrl(userInfo.getUserIcon());
            if(!TextUtils.isEmpty(userName))
            {
                confirmRegisterView.setUserName(userName);
            }
            confirmRegisterView.setOkButtonAviable(nameConflictCode == 0);
            confirmRegisterView.setIsUserNameAviable(nameConflictCode);
            confirmRegisterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates only the button and availability state, leaving the icon, name and visibility
     * untouched.
     */
    final void refreshConfirmButtons()
    {
        if (confirmRegisterView != null && userInfo != null)
        {
            confirmRegisterView.setOkButtonAviable(nameConflictCode == 0);
            confirmRegisterView.setIsUserNameAviable(nameConflictCode);
        }
    }

    /**
     * Saves userInfo when one was kept, clears tickets, then routes by openSource. With openSource
     * 1 a user flagged for the guide opens GuidePageActivity without posting an event, and any
     * other user gets "login_manager" what 1 and is sent home. The activity finishes on every
     * path.
     */
    private void onLoginSuccess()
    {
        if (userInfo != null)
        {
            LoginManager.getInstance().saveUserInfo(userInfo);
        }
        LoginManager.getInstance().clearTickets();

        ConditionalLog.debug(TAG, "login success open_source:" + openSource);
        if (openSource == 1)
        {
            if(LoginManager.getInstance().getCurrentUser().getShowGuide())
            {
                ConditionalLog.debug(TAG, "login success - show giud");
                GuidePageActivity.start(this, openSource);
            }
            else
            {
                EventCenter.getInstance().post("login_manager", 1, -1);
                GuidePageManager.getInstance().clearCache();
                ConditionalLog.debug(TAG, "login success - enter home.");
                enterHome();
            }
        }
        else
        {
            EventCenter.getInstance().post("login_manager", 1, -1);//由外部跳至登陆页面的直接当成登陆成功，所以只发送登陆成功的事件
        }

        finish();
    }

    private void enterHome()
    {
        // Tablets open home page 2, other devices page 0.
        HomeActivity.startWithPage(this, DeviceUtils.isTablet() ? 2 : 0);
    }

    final void cancelLogin()
    {
        LoginManager.getInstance().logout();
        // Posts "login_manager" what 2 after logging out, so listeners see the cancellation.
        EventCenter.getInstance().post("login_manager", 2, -1);
    }

    final void cancelUnregisteredLogin()
    {
        // Cancels when userInfo is null or not registered. A user returned with hasReg true keeps
        // the session.
        if (!(userInfo != null && userInfo.hasReg))
        {
            cancelLogin();
        }
    }

    @Override
    public void onEvent(Event event)
    {
        ConditionalLog.debug(TAG, "LoginActivity.onEvent event:" + event.source + ",what:" + event.what);

        String source = event.source.name;
        // Only "wxlogin" events are handled. What 1 carries the auth code as the first param, and
        // what 2 only hides the loading indicator.
        if ("wxlogin".equals(source))
        {
            Object args[] = event.params;
            switch (event.what)
            {
                case 1:
                    // Needs a non-empty payload and no request already in flight; otherwise the
                    // event is dropped.
                    if (args != null && args.length > 0 && !authorizing)
                    {
                        resumeAuthPending = false;
                        authorizing = true;
                        String authCode = args[0].toString();
                        LoginManager.getInstance().requestWeChatAccessToken(authCode, loginCallback);
                        AccessReportManager.getBeaconReporter().reportPageEventDetail(this, "authorization_success",
                                                                       "weixin", null);
                    }
                    break;

                case 2:
                    dismissLoading();
                    break;
            }
        }
    }

    /**
     * A non-empty invite code from the server overrides the one passed in the intent. For example,
     * a code "A" from the intent and "B" from the server prefills "B". The page shows the back
     * button, hides a43 and hosts an InviteCodeDialog whose confirm listener holds this activity
     * and the user.
     */
    private void showCouponActivation(BibleUserInfo userInfo, InvitationInfo invitationInfo)
    {
        couponPending = true;
        String defaultInviteCode = invitationCode;
        if (invitationInfo != null && !TextUtils.isEmpty(invitationInfo.inviteCode))
        {
            defaultInviteCode = invitationInfo.inviteCode;
        }

        loginOptionsView.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        findViewById(R.id.a43).setVisibility(View.GONE);
        nicknameContainer.setVisibility(View.VISIBLE);
        InviteCodeDialog info = new InviteCodeDialog(defaultInviteCode,
                new InviteCodeConfirmListener(this, userInfo));
        findViewById(R.id.a41).setVisibility(View.VISIBLE);
        showPage(R.id.a41, info);
    }

    /**
     * Reverses showCouponActivation, and recomputes the back and a43 visibility from openSource.
     */
    private void restoreLoginOptions()
    {
        loginOptionsView.setVisibility(View.VISIBLE);
        findViewById(R.id.a41).setVisibility(View.GONE);
        updateBackButton();
    }

    @Override
    public void onLoginResult(int requestCode, Ticket ticket, Bundle response)
    {
        // Only request code 0 counts as success; its ticket goes to loginByTicket with the shared
        // loginCallback.
        if (requestCode == 0)
        {
            ConditionalLog.debug(TAG, "quinn ## tencent login success. >> onSuccess.3accountlogin");
            LoginManager.getInstance().loginByTicket(ticket, loginCallback);
            AccessReportManager.getBeaconReporter().reportPageEventDetail(this, "authorization_success",
                                                           "QQ", null);
        }
    }

    @Override
    public void onLoginError(int requestCode, String errMsg)
    {
        dismissLoading();
    }

    /**
     * Built while the activity is being constructed, and passed this activity as both of its
     * arguments.
     */
    ActivityRequestCallback loginCallback = new LoginActivityCallback(this, this);

    /**
     * 微信登陆
     */
    public void collectListeners()
    {
        GuidePageManager.getInstance().requestRecommendTags();

        resumeAuthPending = true;
        thirdPartyLogin = true;
        WeChatShareManager.getInstance().register(getApplicationContext());
        if (WeChatShareManager.getInstance().isWXAppInstalled())
        {
            WeChatShareManager.getInstance().authorize();
            showLoading();
        }
        else
        {
            showToast("\u4eb2\uff0c\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\uff0c\u53ef\u4ee5\u6362\u7528QQ\u767b\u5f55\u54e6~");
        }

        WeChatShareManager.getInstance().unregister();

        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) this, "weixin_button", (Properties) null);
    }

    /**
     * QQ登录
     */
    public void loginWithQQ()
    {
        GuidePageManager.getInstance().requestRecommendTags();

        thirdPartyLogin = true;
        qqLogin.requestUserInfo();

        showLoading();

        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) this, "qq_button", (Properties) null);
    }


    /**
     * On the invite-code page, back returns to the login options and the activity stays open.
     * Otherwise an unregistered third-party login is cancelled before the activity finishes.
     */
    public void handleBack()
    {
        if (couponPending)
        {
            AccessReportManager.getBeaconReporter().reportPageEvent((NamedItem) this, "coupon_activation_back_button");
            restoreLoginOptions();
            couponPending = false;
        }
        else
        {
            if (thirdPartyLogin)
            {
                cancelUnregisteredLogin();
            }
            finish();
        }
    }

    /**
     * Uses the third-party nickname and the server's conflict flag, mapping a conflict to 303 and
     * no conflict to 0.
     */
    void onUserInfoReceived(BibleUserInfo userInfo)
    {
        showNicknameScreen();

        if (userInfo.isNameConflict())
        {
            nameConflictCode = 303;
        }
        else
        {
            nameConflictCode = 0;
        }
        updateConfirmView(userInfo.getThirdNickName());
    }

    private final ConfirmRegisterView.ConfirmListener confirmListener = new ConfirmRegisterListener(this);

    /**
     * A null user shows the R.string.lt toast. A registered user completes the login, a required
     * invitation opens the invite page, and anything else goes to nickname confirmation. The
     * loading indicator is dismissed on every path, including after onLoginSuccess has called
     * finish.
     */
    void handleLoginResult(BibleUserInfo userInfo, InvitationInfo invitationInfo)
    {
        if (userInfo != null)
        {
            if (userInfo.hasReg)
            {
                onLoginSuccess();
            }
            else
            {
                if (invitationInfo != null && invitationInfo.needInviteCode)
                {
                    showCouponActivation(userInfo, invitationInfo);
                }
                else
                {
                    onUserInfoReceived(userInfo);
                }
            }
        }
        else
        {
            showToastRes(R.string.lt);
        }
        dismissLoading();
    }

    /**
     * The user is stored with the conflict cleared before onLoginSuccess so that it gets saved.
     * finish does not stop this method, so the flag, the reports and the system message pull still
     * run afterwards.
     */
    void saveNickname(BibleUserInfo userInfo)
    {
        if (userInfo != null)
        {
            showToastRes(R.string.ru);
            userInfo.setIsNameConflict(false);
            this.userInfo = userInfo;
            onLoginSuccess();
            saveUserFlag(this, true);
            AccessReportManager.getBeaconReporter().reportCustomEvent("nickname_screen",
                                                           "nickname_sucess");
            AccessReportManager.getBeaconReporter().endEvent(this, "nickname_screen");
            // 拉取一次系统消息
            NewSystemMsgManager.getInstance().pullNewSystemMsgList(MsgCenterManager.getInstance().getSystemEndSeq());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Cancels an unregistered third-party login before default key handling closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && thirdPartyLogin)
        {
            cancelUnregisteredLogin();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        ConditionalLog.debug(TAG, "quinn >> login activity onDismiss dialog [ " + dialog + " ]");
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.sm:
                handleBack();
                break;

            case R.id.a45:
                collectListeners();
                break;

            case R.id.a44:
                loginWithQQ();
                break;

            case R.id.a43:
                onExploreClick();
                break;
        }
    }

    /**
     * Only openSource 1 opens home page 2; in every case the activity finishes and the click is
     * reported.
     */
    private void onExploreClick()
    {
        if (openSource == 1)
        {
            HomeActivity.startWithPage(this, 2);
        }
        finish();
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) this, "explore_button", (Properties) null);
    }

    @Override
    public String getPageId()
    {
        return "login_screen";
    }

    /**
     * The key is the current user object converted to a string, so a null user gives the key
     * "null".
     */
    public static void saveUserFlag(Context context, boolean shoundShow)
    {
        SharedPreferences pref = PreferenceHelper.getCachePreferences(context);
        if (pref != null)
        {
            pref.edit().putBoolean(LoginManager.getInstance().getCurrentUser() + "",
                                   shoundShow).commit();
        }
    }

    /**
     * Reads the key written by saveUserFlag; it returns false when the key is unset or no
     * preferences are available.
     */
    public static boolean getUserFlag(Context context)
    {
        SharedPreferences pref = PreferenceHelper.getCachePreferences(context);
        if (pref != null)
        {
            return pref.getBoolean(LoginManager.getInstance().getCurrentUser() + "", false);
        }
        return false;
    }

    /**
     * The key joins the prefix, the app's versionName and the current user id, so each app version
     * and user gets its own flag, which defaults to true. A null context or any exception returns
     * false.
     */
    public static boolean shouldShowGuide(Context context)
    {
        boolean result = true;
        if (context == null)
            return false;
        try
        {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            String versionname = pinfo.versionName;

            SharedPreferences pref = PreferenceHelper.getCachePreferences(context);
            if (pref != null)
            {
                result = pref.getBoolean("SHOW_GUIDE_VERSION_USER_ID" + versionname +
                        LoginManager.getInstance().getCurrentUserId(), true);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Writes the key read by shouldShowGuide; a null context or any failure leaves the stored flag
     * unchanged.
     */
    public static void setShouldShowGuide(Context context, boolean showGuide)
    {
        if (context == null)
            return;

        try
        {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            String versionname = pinfo.versionName;
            SharedPreferences pref = PreferenceHelper.getCachePreferences(context);
            if (pref != null)
            {
                pref.edit().putBoolean(
                        "SHOW_GUIDE_VERSION_USER_ID" + versionname +
                                LoginManager.getInstance().getCurrentUserId(), showGuide)
                        .commit();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
