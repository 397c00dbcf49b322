/*
 * Ties a GameWebView, its PluginHost and a newly made PluginManager together and turns activity
 * lifecycle calls into numbered plugin events. The constructor wires context and plugins; onCreate
 * then installs FileChooserChromeClient, WebViewCallbackAdapter and the user agent, so pages
 * loaded before it reach neither page hooks nor file choosers. The chrome client parks
 * file-chooser callbacks in fileCallback or fileCallbackArray, and onActivityResult answers them
 * by request code. Subclasses override the empty page hooks.
 */
package com.tencent.component.webview.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import java.util.List;

import unnamed.PluginHost;
import unnamed.PluginManager;

/**
 * 管理webview生命周期
 * 
 */
public abstract class WebViewController {
    GameWebView gameWebView;

    public PluginManager listener;

    public WebViewController(PluginHost webViewContext, WebViewHost host,
            GameWebView gameWebView) {
        // Fails at once, since both are dereferenced below and in later methods.
        if (webViewContext == null || gameWebView == null) {
            throw new RuntimeException(
                    "WebViewContext and  GameWebView can't be null.");
        }

        this.gameWebView = gameWebView;
        this.context = gameWebView.getContext().getApplicationContext();
        this.webViewContext = webViewContext;
        this.listener = new PluginManager(this.gameWebView, host,
                webViewContext);
        // Order matters: setCallback passes the view's stored PluginHost on to setPlugins, so it
        // must be set first.
        this.gameWebView.setWebViewContext(webViewContext);

        this.gameWebView.setCallback(this.listener);
    }

    private void setupChromeClient() {
        gameWebView.setChromeClient(new FileChooserChromeClient(this));
    }

    /**
     * True when at least one activity matches with MATCH_DEFAULT_ONLY; used to avoid
     * ActivityNotFoundException when starting external apps.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (activities.size() > 0) {
            return true;
        }
        return false;
    }

    private void setupCallbacks() {
        gameWebView
                .setWebViewCallbacks(new WebViewCallbackAdapter(this), webViewContext, listener);
    }

    // 传递文件选择的回调
    ValueCallback<Uri> fileCallback;

    /**
     * Pending multi-file callback from onShowFileChooser, request code 151; nulled once answered.
     */
    ValueCallback<Uri[]> fileCallbackArray;

    Context context;

    PluginHost webViewContext;

    /**
     * Call before pages load: installs the chrome client and page callbacks, appends
     * PluginHost.getTitle() to the user agent (skipped when empty) and sends event 3.
     */
    public void onCreate(Bundle savedInstanceState) {
        this.setupChromeClient();
        this.setupCallbacks();
        gameWebView.setUserAgent(webViewContext.getTitle());
        if (this.listener != null) {
            this.listener
                    .dispatchEvent(null, 3, null);
        }
    }

    /**
     * Plugins get the first chance by scheme; otherwise event 2 is sent and only http, https or
     * gbapp URLs are loaded, any other URL is dropped.
     */
    public void handleUrl(String url) {
        if (this.listener == null || !this.listener.dispatchUrlByScheme(url)) {
            if (this.listener != null) {
                this.listener.dispatchEvent(null,
                        2, null);
            }

            if (url.startsWith("http://") || url.startsWith("https://")
                    || url.startsWith("gbapp")) {
                this.gameWebView.loadUrl(url);
            }
        }
    }

    /**
     * 页面标题处理，默认不处理，返回原标题
     */
    public String onReceivedTitle(final WebViewWrapper view, String title) {
        return title;
    }

    public boolean shouldOverrideUrlLoading(final WebViewWrapper view, String url) {
        return false;
    }

    public void onPageStarted(final WebViewWrapper view, String url, Bitmap favicon) {

    }

    public void onPageFinished(final WebViewWrapper view, String url) {

    }

    public void onReceivedError(final WebViewWrapper view, int errorCode, String description,
                                String failingUrl) {
    }

    public void onProgressChanged(final WebViewWrapper view, int newProgress) {

    }

    public void onResume() {
        if (this.listener != null) {
            this.listener.dispatchEvent(null,
                    5, null);
        }
    }

    public void onPause() {
        if (this.listener != null) {
            this.listener
                    .dispatchEvent(null, 6, null);
        }
    }

    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Destroys the web view before sending event 4 and destroying the PluginManager.
     */
    public void onDestroy() {
        this.gameWebView.onDestroy();
        if (this.listener != null) {
            this.listener.dispatchEvent(null,
                    4, null);
            this.listener.destroy();
        }
    }

    /**
     * Returns true only when history allowed a back step, which also sends event 9; event 8 is
     * sent on every call, and false leaves back handling to the caller.
     */
    public boolean onBackPressed() {
        boolean back = false;
        WebViewWrapper webView = this.gameWebView.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            back = true;
            if (this.listener != null) {
                this.listener
                        .dispatchEvent(null, 9,
                                null);
            }
        }
        if (this.listener != null) {
            this.listener.dispatchEvent(null,
                    8, null);
        }
        return back;
    }

    /**
     * Plugins see every result first; codes 150 and 151 answer the callbacks stored by
     * FileChooserChromeClient. Returns false when neither applies or no callback is pending.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.listener != null && listener.onActivityResult(requestCode,
                resultCode, data)) {
            return true;
        }
        if (requestCode ==
                150) {
            if (this.fileCallback != null) {
                // A cancelled pick or missing data delivers null instead of skipping the callback.
                Uri result = data == null
                        || resultCode != Activity.RESULT_OK ? null
                        : data.getData();
                fileCallback.onReceiveValue(result);
                fileCallback = null;
                return true;
            }
        }
        else if (requestCode == 151) {
            if (this.fileCallbackArray != null) {
                // parseResult yields the chosen URIs, or null when the pick was cancelled.
                Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                fileCallbackArray.onReceiveValue(result);
                fileCallbackArray = null;
                return true;
            }
        }
        return false;
    }
}
