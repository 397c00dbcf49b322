/*
 * Engine-neutral view of a web view implementation, letting GameWebView drive a QQBrowserWebView
 * or a SystemWebView through one API: loading URLs, wiring callbacks and plugins, lifecycle,
 * navigation, scrolling and serving cached responses.
 */
package com.tencent.component.webview.ui;

import android.graphics.Paint;
import android.view.View;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.PluginHost;
import unnamed.PluginManager;

public interface WebViewWrapper {

    public String getTitle();

    /**
     * webView的滚动
     * 
     * @param y
     */
    public void setScrollY(int y);

    public void setLayerType(int layerType, Paint paint);

    /**
     * 设置webView的Scroll事件的监听器
     * 
     * @param listener
     */
    void setScrollChangeListener(GameWebView.ScrollChangeListener listener);

    void setWebViewCallbacks(WebViewCallback callbacks, PluginHost ctx,
            PluginManager mgr);

    void setChromeClient(ChromeClient chromeClient);

    void setDownloadListener(WebViewDownloadListener listener);

    void setVisibility(int visibility);

    void syncCookies(String url, HashMap<String, String> cookies);

    void loadUrl(String url);

    /**
     * GameWebView passes either a Referer header or the PluginHost's parseParams result here.
     */
    void loadUrlWithHeaders(String url, Map headers);

    void setPlugins(PluginHost context, PluginManager caller);

    ChromeClient getChromeClient();

    void appendUserAgent(String userAgent);

    View getView();

    void onResumeView();

    void stopLoadingView();

    boolean canGoBack();

    boolean canGoForward();

    int getScrollY();

    void goBack();

    String getUrl();

    void destroyView();

    /**
     * GameWebView.onPause calls only this, and onResume calls onResumeView.
     */
    void pauseTimers();

    /**
     * Used by ScriptCacheClient.interceptRequest to turn a verified cached file and its MIME type
     * into the engine's response; typed Object so callers pass it on without knowing the engine's
     * type.
     */
    public Object readScript(String mimeType, FileInputStream inputStream);


}
