/*
 * Hosts a WebViewWrapper inside a FrameLayout, starting with a QQBrowserWebView and optionally
 * swapping to a SystemWebView, and adds a load timeout with a retry error view. Each loadUrl arms
 * a ten-second message on TimeoutHandler; if it fires before cancelTimeout, onTimeout shows the
 * error view built by the PluginHost and notifies the TimeoutListener, and clicking that view
 * reloads through RetryClickListener. URL resolution, headers, plugins and the error view all read
 * webViewContext, so setWebViewContext comes before loads and setCallback. Downloads are handed to
 * an external activity.
 */
package com.tencent.component.webview.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.component.utils.AndroidVersion;
import com.tencent.component.webview.ui.smtt.QQBrowserWebView;

import java.util.HashMap;
import java.util.Map;

import unnamed.LogDispatcher;
import unnamed.PluginHost;
import unnamed.PluginManager;
import unnamed.SystemWebView;

public class GameWebView extends FrameLayout implements WebViewDownloadListener {

    /** 默认超时时间,十秒钟 */
    final static int DEFAULT_TIMEOUT = 10000;

    /**
     * Public and replaced by recreateWebView, so any reference taken earlier keeps pointing at the
     * removed wrapper.
     */
    public WebViewWrapper webView;

    /**
     * Last URL handed to the wrapper; used as the Referer of the next load when no PluginHost is
     * set.
     */
    private String currentUrl;

    /**
     * Resolves URLs, supplies request headers and builds the error view; null until
     * setWebViewContext.
     */
    private PluginHost webViewContext;

    /**
     * Built during field initialisation with Handler's no-argument constructor, so it runs on the
     * Looper of the thread constructing this view.
     */
    public Handler handler = new TimeoutHandler(this);

    private View errorView;

    private TimeoutListener timeOutListener;

    /**
     * webView的Scroll事件的监听器
     */
    public static interface ScrollChangeListener {

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * webView超时的时候的回调。
     * 
     */
    public interface TimeoutListener {
        void onTimeout(GameWebView webView);
    }

    public GameWebView(Context context) {
        super(context);
        this.initWebView(context);
    }

    public GameWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initWebView(context);
    }

    public GameWebView(Context context, AttributeSet attributeSet,
            int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        this.initWebView(context);
    }

    public void setWebViewContext(PluginHost webViewContext) {
        this.webViewContext = webViewContext;
    }

    public int getWebViewScrollY() {
        if (webView != null) {
            return webView.getScrollY();
        }
        return 0;
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView(Context context) {
        webView = new QQBrowserWebView(context, this);
        webView.setDownloadListener(this);
        addView(webView.getView());
    }

    /**
     * Swaps in a SystemWebView; only the download listener is set on the new wrapper, so the
     * chrome client, callbacks, plugins, user agent and scroll listener set before are not carried
     * over.
     */
    public void recreateWebView() {
        if (this.webView != null) {
            this.removeView(this.webView.getView());
            this.webView = new SystemWebView(this.getContext(), this);
            this.webView.setDownloadListener(this);
            addView(webView.getView());
        }
    }

    /**
     * Hands the stored PluginHost to the wrapper too, so setWebViewContext must already have run.
     */
    public void setCallback(PluginManager callback) {
        this.webView.setPlugins(webViewContext, callback);
    }

    public void onResume() {
        this.webView.onResumeView();
    }

    public void onPause() {
        this.webView.pauseTimers();
    }

    public void onDestroy() {
        this.webView.destroyView();
    }

    /**
     * Null or empty URLs are ignored. Any exception while resolving or loading is logged,
     * currentUrl stays unchanged and the armed timeout stays pending.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                this.startTimeout();
                if (webViewContext != null) {
                    url = this.webViewContext.resolveUrl(url);
                    this.webView.loadUrlWithHeaders(url,
                            webViewContext.parseParams(url));
                } else if (TextUtils.isEmpty(currentUrl)) {
                    this.webView.loadUrl(url);
                } else {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Referer", currentUrl);
                    this.loadUrlWithHeaders(url, headers);
                }

                // With a PluginHost this holds the resolved URL, not the one passed in.
                this.currentUrl = url;
            } catch (Exception e) {
                LogDispatcher.errorWithThrowable("GameWebView", e.getMessage(), e);
            }
        }
    }

    private void loadUrlWithHeaders(String url, Map<String, String> headers) {
        // Headers are sent only above FROYO (API 8); on older versions the URL loads without the
        // Referer.
        if (AndroidVersion.getSdkInt() > android.os.Build.VERSION_CODES.FROYO) {
            this.webView.loadUrlWithHeaders(url, headers);
        } else {
            this.webView.loadUrl(url);
        }
    }

    public WebViewWrapper getWebView() {
        return webView;
    }

    public void setChromeClient(ChromeClient chromeClient) {
        if (chromeClient != null) {
            this.webView.setChromeClient(chromeClient);
        }
    }

    public void setWebViewCallbacks(WebViewCallback callback,
            PluginHost context, PluginManager caller) {
        if (callback != null) {
            this.webView.setWebViewCallbacks(callback, context, caller);
        }
    }

    public void setUserAgent(String platFrom) {
        if (!TextUtils.isEmpty(platFrom)) {
            this.webView.appendUserAgent(platFrom);
        }
    }

    /**
     * Also cancels the pending timeout so a stopped load does not later show the error view.
     */
    public void stopLoading() {
        if (this.webView != null) {
            this.webView.stopLoadingView();
            this.cancelTimeout();
        }
    }

    @Override
    public void onDownloadStart(String url, String contentType,
            String contentDisposition, String mimetype, long contentLength) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK is required because getContext() need not be an Activity; failures such as
            // no matching app are only logged.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getContext().startActivity(intent);
        } catch (Exception e) {
            LogDispatcher.errorWithThrowable("GameWebView", e.getMessage(), e);
        }
    }

    public void setOnScrollChangListener(ScrollChangeListener scrollChangListener) {
        webView.setScrollChangeListener(scrollChangListener);
    }

    /**
     * Posts MSG_TIMEOUT DEFAULT_TIMEOUT (10 000 ms) ahead, hides an error view left from an
     * earlier timeout and scrolls to the top. errorView is touched under the same lock as in
     * showErrorView.
     */
    public void startTimeout() {
        handler.sendEmptyMessageDelayed(TimeoutHandler.MSG_TIMEOUT,
                DEFAULT_TIMEOUT);
        synchronized (this) {
            if (errorView != null)
                errorView.setVisibility(View.GONE);
        }
        webView.setScrollY(0);
    }

    public void cancelTimeout() {
        handler.removeMessages(TimeoutHandler.MSG_TIMEOUT);
    }

    /**
     * Removes every queued MSG_TIMEOUT first, so several armed loads produce one error view and
     * one listener call.
     */
    public void onTimeout() {
        this.cancelTimeout();
        this.showErrorView();
        if (timeOutListener != null) {
            timeOutListener.onTimeout(this);
        }
    }

    public void showErrorView() {
        synchronized (this) {
            // The error view is created once, lazily, and reused; without a PluginHost none exists
            // and only the listener is notified.
            if (errorView == null && webViewContext != null) {
                errorView = webViewContext.createView(getContext(), "网络出错,点击重试");
                errorView.setOnClickListener(new RetryClickListener(this));
            }
            if (errorView != null)
                errorView.setVisibility(View.VISIBLE);
        }
    }

    public TimeoutListener getTimeOutListener() {
        return timeOutListener;
    }

    public void setTimeOutListener(TimeoutListener timeOutListener) {
        this.timeOutListener = timeOutListener;
    }
}
