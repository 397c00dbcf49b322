/*
 * Hosts an embedded web page. The static launch methods pack the path, title and flags into an
 * Intent. onCreate reads them back, builds the comment input, action bar and title bar, then
 * connects the GameWebView to a WebViewController subclass. Page events from that controller drive
 * the title, the progress state and the duration and error reports, while ActivityHostCallback
 * lets page-side code open pages, start activities and show the reply panel. Comment and praise
 * state (topic, share URL, cached user fields) lives in package-private fields shared with
 * TopicActionListener and the other listeners, and lifecycle calls are forwarded to the controller
 * and the web view.
 */
package com.tencent.gamebible.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.component.webview.ui.ChromeClient;
import com.tencent.component.webview.ui.GameWebView;
import com.tencent.component.webview.ui.PlaceholderView;
import com.tencent.component.webview.ui.WebViewController;
import com.tencent.component.webview.ui.WebViewHost;
import com.tencent.component.webview.ui.WebViewWrapper;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.detail.TopicCommentInput;
import com.tencent.gamebible.channel.detail.widget.TopicDetailActionView;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicBase;
import com.tencent.gamebible.global.bean.topic.TopicExtra;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;

import unnamed.ConditionalLog;
import unnamed.PluginManager;
import unnamed.LogDispatcher;
import unnamed.LoginJsHandler;
import unnamed.PluginHost;
import unnamed.ShareJsHandler;
import unnamed.TopicJsHandler;
import unnamed.UiJsHandler;

/**
 * 内嵌H5页面
 */
public class WebViewActivity extends ActionBarActivity
{
    private static final String TAG = "WebView.WebViewActivity";

    /**
     * Starts at the static default. readIntentArgs then overwrites it, and applyModelWorkaround
     * may force it to true before initWebView decides whether to recreate the web view.
     */
    private boolean forceSysWebView = defaultForceSysWebView;
    private ActivityHostCallback activityCallback;

    @Override
    public String getPageName()
    {
        return "H5_Common";
    }

    /**
     * 加载指定path的H5页面
     *
     * @param host    Activity、Fragment或Context
     * @param path    跳转地址
     */
    public static boolean launch(Object host, String path)
    {
        // All three launch overloads pass requestCode 0, not -1. So an Activity or Fragment host
        // is started with startActivityForResult, and only a plain Context host uses
        // startActivity.
        return startWebView(host, path, null, 0, false, defaultForceSysWebView, null);
    }

    public static boolean launch(Object host, String path, WebViewActivityLifecycleCallback callback)
    {
        return startWebView(host, path, null, 0, false, defaultForceSysWebView, callback);
    }

    public static boolean launch(Object host, String path, String title)
    {
        return startWebView(host, path, title, 0, false, defaultForceSysWebView, null);
    }

    static {
        // Runs once when the class is loaded, so these four JS handler classes are already in
        // PluginManager.pluginClasses before any launch call or web view creation.
        PluginManager.pluginClasses.add(ShareJsHandler.class);
        PluginManager.pluginClasses.add(LoginJsHandler.class);
        PluginManager.pluginClasses.add(TopicJsHandler.class);
        PluginManager.pluginClasses.add(UiJsHandler.class);
    }
    /**
     * 呼出WebView窗口
     */
    private static boolean startWebView(Object host, String path, String title, int requestCode,
                                        boolean hardwareAccelerated, boolean sysWebviewForce, WebViewActivityLifecycleCallback callback)
    {
        // OK becomes false only in these cases: a null host or path, a host that is not an
        // Activity, Fragment or Context, or an exception while building or starting the Intent.
        // Exceptions are printed, never rethrown.
        boolean OK = true;

        if (host == null || path == null) {
            OK = false;
        } else {
            Context context = null;
            if (host instanceof Activity) {
                context = (Activity) host;
            } else if (host instanceof Fragment) {
                // A Fragment supplies its host activity as the Intent's context, but the start
                // call below still goes through the Fragment itself.
                context = ((Fragment) host).getActivity();
            } else if (host instanceof Context) {
                context = (Context) host;
            } else {
                OK = false;
            }

            if (OK) {
                Intent intent = null;
                try {
                    intent = new Intent(context, WebViewActivity.class);
                } catch (Exception e) {
                    OK = false;
                    e.printStackTrace();
                }

                if (OK) {
                    intent.putExtra("path", path);
                    intent.putExtra("title", title);
                    intent.putExtra("__force_sys_webview__", sysWebviewForce);
                    // 是否Activity开启硬件加速
                    intent.putExtra("hardwareAccelerated", hardwareAccelerated);
                    // The callback travels as a Parcelable extra; onCreate reads it back under the
                    // same key.
                    intent.putExtra("web_view_activity_callback", callback);

                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // context that is not an Activity.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        // With -1 no result is requested. Any other code asks the host for a
                        // result, falling back to a plain start when the host is only a Context.
                        if (requestCode == -1) {
                            if (host instanceof Context) {
                                ((Context) host).startActivity(intent);
                            } else if (host instanceof Fragment) {
                                ((Fragment) host).startActivity(intent);
                            }
                        } else {
                            if (host instanceof Activity) {
                                ((Activity) host).startActivityForResult(intent, requestCode);
                            } else if (host instanceof Fragment) {
                                ((Fragment) host).startActivityForResult(intent, requestCode);
                            } else if (host instanceof Context) {
                                ((Context) host).startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        OK = false;
                        e.printStackTrace();
                    }
                }
            }
        }

        return OK;
    }

    /**
     * Kept so the inner ActivityHostCallback launches new pages from this activity.
     */
    private Context activityContext = this;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted by
     * setProgressVisible and updateTitle run on the UI thread.
     */
    private Handler uiHandler = new Handler();
    private String path;
    String title;

    WebViewTitleBar titleBar;

    private static boolean defaultForceSysWebView = false;

    private WebViewController webViewClient;
    private ChromeClient webViewPlugin;
    private PluginHost webViewParams;
    private WebViewActivityLifecycleCallback lifecycleCallback;

    private String originalTitle;
    private String initialTitle;
    private boolean hardwareAccelerated = defaultHardwareAccelerated;    // 可配置Activity是否开启硬件加速
    private static boolean defaultHardwareAccelerated = false;

    GameWebView webView;
    private RelativeLayout rootLayout;
    //============评论模块===============
    TopicCommentInput topicDetailController;
    TopicDetailActionView actionView;

    //当前登录用户的头像
    String userIcon;
    //当前登录用户的id
    long userId;
    //楼层id
    long commentId;
    // 主回复id
    long targetId;
    /**
     * Filled by replyComment with its nickName argument, not with typed comment text.
     */
    String commentText;
    //当前登录用户的昵称
    String userNickName;
    long timestamp;
    /**
     * Set by showFloatReplyPanel and later passed to JsInvoker.callJs when the praise action
     * fires.
     */
    String shareUrl;
    /**
     * Built by showFloatReplyPanel. replyComment reuses it and only swaps the topic id, or creates
     * a bare one if it is null.
     */
    Topic topic;

    View.OnClickListener commentClickListener = new WebViewLoginClickListener(this);

    TopicDetailActionView.ActionListener actionClickListener = new TopicActionListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The order matters. The layout must be set before the listeners and title bar look up
        // their views. Intent arguments must be read before initTitleBar uses title and
        // initWebView uses path. fixLayerType needs the web view prepared by initWebView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q8);
        setLayoutMode(1);

        readIntentArgs(getIntent(), savedInstanceState);
        collectListeners();
        initTitleBar();
        initWebView(savedInstanceState);
        fixLayerType();
        // The callback gets onOpen only after the page is set up; onDestroy sends the matching
        // onClose.
        lifecycleCallback = getIntent().getParcelableExtra("web_view_activity_callback");
        if (lifecycleCallback != null) {
            lifecycleCallback.onOpen();
        }
    }

    private void collectListeners()
    {
        topicDetailController = new TopicCommentInput(this, 0);
        topicDetailController.setListener(new WebViewCommentCallback(this));
        // 布局评论区

        actionView = (TopicDetailActionView) findViewById(R.id.akj);
        // Taps on the action bar go to TopicActionListener, and taps on its comment entry go to
        // WebViewLoginClickListener; both were created with this activity.
        actionView.setOnActionClickListener(actionClickListener);
        actionView.setCommentOnClickListener(commentClickListener);
    }

    /**
     * Null or empty input is returned unchanged. Single quotes, control characters and slashes get
     * one backslash ("it's" becomes "it\'s", "a/b" becomes "a\/b"). A double quote becomes \\" and
     * a backslash becomes four backslashes. Inside the JSON that TopicActionListener puts in a
     * single-quoted JS string, both unescaping levels then give back the original character.
     */
    String escapeJsString(String str)
    {
        // take care of special characters
        if (!TextUtils.isEmpty(str)) {
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < str.length(); j++) {
                char c = str.charAt(j);
                switch (c) {
                    case '\'':
                        sb.append("\\'");
                        break;
                    case '\"':
                        sb.append("\\\\\"");
                        break;
                    case '\\':
                        sb.append("\\\\\\\\");
                        break;
                    case '\b':
                        sb.append("\\b");
                        break;
                    case '\f':
                        sb.append("\\f");
                        break;
                    case '\n':
                        sb.append("\\n");
                        break;
                    case '\r':
                        sb.append("\\r");
                        break;
                    case '\t':
                        sb.append("\\t");
                        break;
                    case '/':
                        sb.append("\\/");
                        break;
                    default:
                        sb.append(c);
                }
            }// end for.
            str = sb.toString();
        }
        return str;
    }

    /**
     * Saved state takes precedence over the Intent, so a recreated activity reloads the path and
     * title it saved rather than the ones it was launched with. Missing boolean keys fall back to
     * the static defaults.
     */
    private void readIntentArgs(Intent intent, Bundle savedInstanceState)
    {
        Log.d(TAG, "handleIntent:intent=" + intent + ",savedInstanceState=" + savedInstanceState);

        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            title = savedInstanceState.getString("title");
            forceSysWebView = savedInstanceState.getBoolean("__force_sys_webview__", defaultForceSysWebView);
            hardwareAccelerated = savedInstanceState.getBoolean("hardwareAccelerated", defaultHardwareAccelerated);
        } else if (intent != null) {
            path = intent.getStringExtra("path");
            title = intent.getStringExtra("title");
            forceSysWebView = intent.getBooleanExtra("__force_sys_webview__", defaultForceSysWebView);
            hardwareAccelerated = intent.getBooleanExtra("hardwareAccelerated", defaultHardwareAccelerated);
            ConditionalLog.debug(TAG, "forceEnable:" + hardwareAccelerated);
        }
    }

    // 关闭特定型号硬件加速
    private void fixLayerType()
    {
        Log.d(TAG, "layerType:foreEnableHardwareAccelerated=" + hardwareAccelerated);
        if (!hardwareAccelerated) {
            String model = Build.MODEL;
            if (model != null && model.indexOf("U705T") != -1) {
                // 手动设置渲染方式为非硬件渲染
                webView.getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            Log.d(TAG, "layerType:model=" + model);
        }
    }

    private void applyModelWorkaround()
    {
        // 特定机型强制使用系统WebView
        if (Build.VERSION.RELEASE.equals("4.4.4KTU84P") && Build.MODEL.equals("MI 4W")) {
            forceSysWebView = true;
        }
    }

    private void initTitleBar()
    {
        titleBar = new WebViewTitleBar(this);
        // setSubtitle ignores a null or blank title, so a launch without a title leaves the
        // subtitle view untouched.
        titleBar.setSubtitle(title);

    }

    private void initWebView(Bundle savedInstanceState)
    {
        // The host callback is created first because both the param provider and the controller
        // take it. handleUrl(path) runs only after the controller's onCreate has seen the saved
        // state.
        rootLayout = (RelativeLayout) findViewById(R.id.aki);
        webView = (GameWebView) findViewById(R.id.akh);
        applyModelWorkaround();
        if (forceSysWebView) {
            webView.recreateWebView();
        }
        activityCallback = new ActivityHostCallback();

        webViewParams = new WebViewLoginParamProvider(activityCallback);
        webViewClient = new WebViewEventClient(webViewParams, activityCallback, webView);
        webViewClient.onCreate(savedInstanceState);
        webViewClient.handleUrl(path);

        // 处理Chrome Client特殊业务自定义
        webViewPlugin = webView.getWebView().getChromeClient();
        // The chrome client may be null. When present, full-screen content goes into the root
        // layout, and onBackPressed checks the same object to leave full screen.
        if (webViewPlugin != null) {
            webViewPlugin.setFullScreenContainer(rootLayout);
        }
    }

    /**
     * Set by markPageStart on each onPageStarted with a non-empty URL, and read by
     * reportPageDuration.
     */
    private long pageStartTime;

    private void markPageStart(String url)
    {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pageStartTime = System.currentTimeMillis();
    }

    private void reportPageDuration(String url)
    {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Example: a page started at 10000 ms and finished at 12500 ms reports 2500. A later
        // onPageStarted resets the start point.
        long costTime = System.currentTimeMillis() - pageStartTime;
        H5Reporter.reportDuration(this, url, costTime);
    }

    private void setProgressVisible(boolean visible)
    {
        // Posted to uiHandler rather than applied directly, so the view change always happens on
        // the UI thread's looper.
        uiHandler.post(new WebViewVisibilityRunnable(this, visible));
    }

    /**
     * 浏览器的页面调用本地时的回调
     */
    class ActivityHostCallback implements WebViewHost
    {
        @Override
        public void openWebView(Context context, String url)
        {
            LogDispatcher.info(TAG, "openBrowser :" + url);
            // The context argument is ignored; the new page is launched from this activity with
            // the default launch options.
            launch(activityContext, url);
        }

        @Override
        public void close()
        {
            WebViewActivity.this.finish();
        }

        @Override
        public void startActivity(Intent intent)
        {
            WebViewActivity.this.startActivity(intent);
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode)
        {
            WebViewActivity.this.startActivityForResult(intent, requestCode);
        }

        @Override
        public PlaceholderView getTitleBar()
        {
            // WebViewTitleBar implements PlaceholderView, so the controller receives the same bar
            // built in initTitleBar.
            return titleBar;
        }

        @Override
        public WebViewWrapper getWebView()
        {
            return webView.getWebView();
        }

        @Override
        public void showFloatReplyPanel(long topicId, int reviewNum, int praiseNum, boolean isPraise, String shareUrl) {
            // Each call replaces topic with a fresh one holding only the id and counts. It records
            // shareUrl for the later praise JS call, then fills and shows the action bar.
            topic = new Topic();
            topic.topicBase = new TopicBase();
            topic.topicBase.topicId = topicId;
            topic.topicExtra = new TopicExtra();
            topic.topicExtra.reviewNum = reviewNum;
            topic.topicExtra.praiseNum = praiseNum;
            topic.topicExtra.praiseFlag = isPraise;
            WebViewActivity.this.shareUrl = shareUrl;
            actionView.setData(topic);
            actionView.setVisibility(View.VISIBLE);
        }


        @Override
        public void replyComment(long topicId, long timestamp, long floorId, long replyTargetId, int replyLevel, String nickName) {

            //如果未登录则拉登录界面
            if(!LoginManager.getInstance().isLoggedIn()){
                // A logged-out user gets the login screen and this reply request is dropped; the
                // page has to trigger it again.
                LoginActivity.start(WebViewActivity.this);
                return;
            }
            // User fields are refreshed as in TopicActionListener, with the nickname escaped for
            // later JS use.
            BibleUserInfo user = LoginManager.getInstance().getCurrentUser();
            if (user != null) {
                userNickName = escapeJsString(user.getNickName());
                userIcon = user.getUserIcon();
                userId = user.getUserId();
            }
            if (topic == null) {
                topic = new Topic();
                topic.topicBase = new TopicBase();
                topic.topicBase.topicId = topicId;
                topic.topicExtra = new TopicExtra();
            } else {
                topic.topicBase.topicId = topicId;
            }
            // floorId, replyTargetId and timestamp are kept on the activity and also passed
            // straight to the comment panel together with the topic.
            WebViewActivity.this.commentText = nickName;
            WebViewActivity.this.commentId = floorId;
            WebViewActivity.this.targetId = replyTargetId;
            WebViewActivity.this.timestamp = timestamp;
            topicDetailController.showCommentPanelWithIds(topic, floorId, timestamp, replyTargetId, "", 0, 0);
        }
    }

    /**
     * 页面加载事件回调
     */
    class WebViewEventClient extends WebViewController
    {
        public WebViewEventClient(PluginHost pluginHost, WebViewHost host, GameWebView view)
        {
            super(pluginHost, host, view);
        }

        @Override
        public String onReceivedTitle(WebViewWrapper view, String title)
        {
            Log.d(TAG, "onReceivedTitle:" + title);
            updateTitle(title);
            return super.onReceivedTitle(view, title);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebViewWrapper view, String url)
        {
            Log.d(TAG, "shouldOverrideUrlLoading:path=" + url);
            // Progress is shown as soon as navigation is requested, before onPageStarted arrives.
            setProgressVisible(true);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebViewWrapper view, String url, Bitmap favicon)
        {
            // The start time recorded here is consumed by reportPageDuration in onPageFinished.
            markPageStart(url);
            Log.d(TAG, "onPageStarted:path=" + url);
            setProgressVisible(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebViewWrapper view, String url)
        {
            // The duration is reported first. The title is then refreshed from the loaded page and
            // the progress state is turned off.
            reportPageDuration(url);
            Log.d(TAG, "onPageFinished:path=" + url);
            updateTitle(view.getTitle());
            setProgressVisible(false);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebViewWrapper view, int errorCode, String description, String failingUrl)
        {
            Log.e(TAG, "onReceivedError:errorCode=" + errorCode + ", description=" + description);
            // error_code is the description with the numeric code appended; for example, "Fail"
            // and 404 give "Fail404".
            H5Reporter.reportError(WebViewActivity.this, failingUrl, description + errorCode);
            super.onReceivedError(view, errorCode, description, failingUrl);
            setProgressVisible(false);
        }

        @Override
        public void onProgressChanged(WebViewWrapper view, int newProgress)
        {
            Log.d(TAG, "onProgressChanged:newProgress=" + newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * originalTitle and initialTitle keep the first non-null value passed. Only a non-empty string
     * replaces title, and then WebViewRefreshRunnable is posted to the UI handler.
     */
    private void updateTitle(String str)
    {
        Log.d(TAG, "setTitleOnUi:" + str);
        if (originalTitle == null) {
            originalTitle = str;
        }
        if (initialTitle == null) {
            initialTitle = str;
        }
        if (!TextUtils.isEmpty(str)) {
            title = str;
            uiHandler.post(new WebViewRefreshRunnable(this));
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onResume()
    {
        // The controller is resumed before the activity and the web view after it; onPause follows
        // the same order.
        if (webViewClient != null) {
            webViewClient.onResume();
        }
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause()
    {
        if (webViewClient != null) {
            webViewClient.onPause();
        }
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // These keys match the ones readIntentArgs reads on restore, and the controller adds its
        // own state to the same bundle.
        outState.putString("path", path);
        outState.putString("title", title);
        outState.putBoolean("hardwareAccelerated", hardwareAccelerated);// 如果Activity被系统回收，可通过此配置要求Activity开启硬件加速
        if (webViewClient != null) {
            webViewClient.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Controller teardown and the callback's onClose both run before super.onDestroy.
        if (webViewClient != null) {
            webViewClient.onDestroy();
        }
        if (lifecycleCallback != null) {
            lifecycleCallback.onClose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        Log.i(TAG, "onBackPressed");
        // Back first leaves full-screen mode. Otherwise the controller may consume it, and the
        // activity closes only when the controller returns false.
        if (webViewPlugin != null && webViewPlugin.isFullScreen()) {
            webViewPlugin.exitFullScreen();
        } else if (webViewClient != null && !webViewClient.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The controller gets the result first, and a result it does not handle goes to super. The
        // exception is code 126, which is always handled below whether or not the controller took
        // it.
        if (webViewClient != null && !webViewClient.onActivityResult(requestCode, resultCode, data)) {
            // 如果返回true，表示已处理了页面对应的业务
            if (126 != requestCode) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

        // 用户发表对用户点名的评论
        if (126 == requestCode && data != null) {
            SimpleUserInfo userinfo = data.getParcelableExtra("userinfo");
            if (userinfo != null) {
                TAtItem atItem = new TAtItem();
                atItem.user_name = userinfo.userName;
                atItem.uid = userinfo.uid;
                topicDetailController.insertAtUser(atItem);
            }
        }
    }



}
