/*
 * Implements WebViewWrapper on a platform WebView. At construction it configures JavaScript,
 * storage and debugging; it then installs chrome and page clients that bridge to the ChromeClient,
 * WebViewCallback and plugin layers, and writes login cookies for a URL's domain. The nested
 * FullscreenChromeClient swaps the game view for a full-screen custom view and back.
 * WrappedChromeClient extends it, so one client instance both tracks full-screen state and
 * forwards chrome events. setChromeClient and setWebViewCallbacks each replace the previous client
 * on the view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.component.utils.AndroidVersion;
import com.tencent.component.utils.DebugUtils;
import com.tencent.component.webview.ui.ChromeClient;
import com.tencent.component.webview.ui.GameWebView;
import com.tencent.component.webview.ui.WebViewCallback;
import com.tencent.component.webview.ui.WebViewDownloadListener;
import com.tencent.component.webview.ui.WebViewWrapper;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class SystemWebView implements WebViewWrapper
        , DownloadListener
{
    private android.webkit.WebView webView;
    private ChromeClient chromeHandler;
    private GameWebView gameWebView;

    public SystemWebView(Context context, GameWebView gameWebView)
    {
        this.webView = new android.webkit.WebView(context);
        this.gameWebView = gameWebView;
        // Settings are applied once, before any client or URL is set.
        configureSettings(context);
    }

    private void configureSettings(Context context)
    {
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        // This instance is the first download listener; setDownloadListener later replaces it on
        // the view.
        webView.setDownloadListener(this);

        if(AndroidVersion.getSdkInt() >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            // Removes the searchBoxJavaBridge_ object that some older platform WebViews expose to
            // page scripts by default.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        if(AndroidVersion.getSdkInt() > Build.VERSION_CODES.ECLAIR_MR1)
        {
            try
            {
                // DOM storage is enabled first through reflection and then directly. An exception
                // anywhere in this block skips every setting after it, including the database and
                // cache paths.
                Method m = webView.getSettings().getClass()
                        .getMethod("setDomStorageEnabled", boolean.class);
                if(m != null)
                {
                    m.invoke(webView.getSettings(), true);
                }

                webView.getSettings().setDatabaseEnabled(true);
                // Storage and cache live under private directories of the application context,
                // which every SystemWebView in the process shares.
                String databasePath = context.getApplicationContext()
                        .getDir("storage", Context.MODE_PRIVATE).getPath();
                webView.getSettings().setDatabasePath(databasePath);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setAppCacheEnabled(true);
                String appCapchePath = context.getApplicationContext()
                        .getDir("cache", Context.MODE_PRIVATE).getPath();
                webView.getSettings().setAppCachePath(appCapchePath);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        // Remote content debugging is turned on only for debuggable builds on KitKat or later.
        if(DebugUtils.isDebuggable(context)
                && AndroidVersion.getSdkInt() >= android.os.Build.VERSION_CODES.KITKAT)
        {
            try
            {
                Method m = webView.getClass()
                        .getMethod("setWebContentsDebuggingEnabled",
                                boolean.class);
                if(m != null)
                {
                    m.invoke(webView, true);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadUrl(String url)
    {
        webView.loadUrl(url);
    }

    @Override
    public void setVisibility(int visibility)
    {
        webView.setVisibility(visibility);
    }

    @Override
    public void setChromeClient(ChromeClient chromeHandler)
    {
        // The raw handler is kept so that getChromeClient returns it rather than the wrapper the
        // WebView holds.
        this.chromeHandler = chromeHandler;
        if(chromeHandler == null)
        {
            webView.setWebChromeClient(null);
        }
        else
        {
            WrappedChromeClient client = new WrappedChromeClient(this,
                    this.gameWebView, chromeHandler);
            // The adapter points at the same wrapper the WebView uses, so the handler's hide and
            // container calls act on the custom view actually shown.
            chromeHandler
                    .setCallback(new FullscreenCallbackAdapter(this, client));
            webView.setWebChromeClient(client);
        }
    }

    @Override
    public ChromeClient getChromeClient()
    {
        return this.chromeHandler;
    }

    @Override
    public View getView()
    {
        return webView;
    }

    @Override
    public void loadUrlWithHeaders(String url, Map additionalHttpHeaders)
    {
        webView.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public Object readScript(String mime, FileInputStream in)
    {
        // Scripts are always declared UTF-8; a null stream gives null, which PluginWebViewClient
        // treats as a miss.
        return in == null ? null : new WebResourceResponse(mime, "utf-8", in);
    }

    @Override
    public void setWebViewCallbacks(WebViewCallback callback,
            PluginHost pluginHost, PluginManager pluginManager)
    {
        // A null callback removes the page client altogether, which also drops script
        // interception, timeout cancelling and the error view.
        if(callback == null)
        {
            webView.setWebViewClient(null);
        }
        else
        {
            webView.setWebViewClient(new PageListenerWebViewClient(this,
                    this.gameWebView, pluginHost, pluginManager, callback));
        }
    }

    @Override
    public void setPlugins(PluginHost pluginHander, PluginManager pluginManager)
    {
    }

    @Override
    public String getTitle()
    {
        return webView.getTitle();
    }

    @Override
    public int getScrollY()
    {
        return webView.getScrollY();
    }

    @Override
    public void destroyView()
    {
        try
        {
            // Failures while stopping are logged so that destruction still goes on; the view
            // cannot be reused after destroy.
            webView.stopLoading();
        }
        catch(Exception e)
        {
            LogDispatcher.errorWithThrowable("AndroidWebView", e.getMessage(), e);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void stopLoadingView()
    {
        webView.stopLoading();
    }

    @Override
    public boolean canGoBack()
    {
        return webView.canGoBack();
    }

    @Override
    public boolean canGoForward()
    {
        return webView.canGoForward();
    }

    @Override
    public void goBack()
    {
        webView.goBack();
    }

    @Override
    public void appendUserAgent(String userAgentSuffix)
    {
        WebSettings ws = webView.getSettings();
        // Each call appends again after a space, so calling twice with "app/1" leaves the default
        // agent followed by " app/1 app/1".
        if(ws != null)
            ws.setUserAgentString(ws.getUserAgentString() + " "
                    + userAgentSuffix);
    }

    @Override
    public void setLayerType(int layerType, Paint paint)
    {
        webView.setLayerType(layerType, paint);
    }

    @Override
    public void setScrollY(int y)
    {
        webView.setScrollY(y);
    }

    @Override
    public String getUrl()
    {
        return webView.getUrl();
    }

    @Override
    public void setScrollChangeListener(GameWebView.ScrollChangeListener listener)
    {
    }

    @Override
    public void setDownloadListener(WebViewDownloadListener downloadListener)
    {
        webView.setDownloadListener(downloadListener);
    }

    @Override
    public void onDownloadStart(String arg0, String arg1, String arg2,
            String arg3, long arg4)
    {
    }

    /**
     * Tracks one custom view at a time inside customViewContainer; inCustomView and customView
     * stay set from a successful show until the matching hide. The container must be set through
     * setCustomViewContainer, normally via FullscreenCallbackAdapter, before a show takes effect.
     */
    public static class FullscreenChromeClient extends WebChromeClient
    {
        boolean inCustomView = false;
        View customView;
        CustomViewCallback customViewCallback;
        ViewGroup outerContainer;
        ViewGroup customViewContainer;
        GameWebView gameWebView;

        public FullscreenChromeClient(GameWebView gameWebView)
        {
            this.gameWebView = gameWebView;
        }

        public void setCustomViewContainer(ViewGroup container)
        {
            this.customViewContainer = container;
        }

        public boolean isInCustomView()
        {
            return inCustomView;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
            // Any progress above 30 cancels the GameWebView load timeout, for example 31 but not
            // 30, and each later call cancels it again.
            if(newProgress > 30)
                gameWebView.cancelTimeout();
            Log.e("webvewperformance", "onProgressChanged:" + newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            Log.d("SubWebViewActivity", "onShowCustomView view :" + view
                    + " callback:" + callback);
            // Without a game view or a container, the show request is ignored and the callback is
            // never told.
            if(gameWebView == null || customViewContainer == null)
            {
                return;
            }
            try
            {
                gameWebView.setVisibility(View.GONE);
                customViewContainer.setVisibility(View.VISIBLE);
                if(outerContainer != null)
                    outerContainer.setVisibility(View.GONE);
                // When a custom view is already showing, the new one is refused through its
                // callback, though the visibility changes above have already run.
                if(customView != null)
                {
                    callback.onCustomViewHidden();
                }
                else
                {
                    customViewContainer.addView(view);
                    customView = view;
                    customViewCallback = callback;
                    customViewContainer.setVisibility(View.VISIBLE);
                    inCustomView = true;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onHideCustomView()
        {
            Log.d("SubWebViewActivity", "onHideCustomView view :");
            // There is nothing to undo unless a view is showing and the container exists.
            if(customView == null || customViewContainer == null)
            {
                return;
            }
            try
            {
                if(outerContainer != null)
                    outerContainer.setVisibility(View.VISIBLE);
                customView.setVisibility(View.GONE);
                customViewContainer.removeView(customView);
                // customView is cleared before the callback runs, so a nested hide triggered by
                // the callback returns early.
                customView = null;
                customViewContainer.setVisibility(View.GONE);
                if(customViewCallback != null)
                {
                    customViewCallback.onCustomViewHidden();
                }
                gameWebView.setVisibility(View.VISIBLE);
                inCustomView = false;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void syncCookies(String url, HashMap<String, String> cookies)
    {
        // A null or empty map writes nothing and leaves the cookie managers untouched.
        if(cookies == null || cookies.size() == 0)
            return;

        this.syncLoginCookies(webView.getContext(), cookies, url);
    }

    private void syncLoginCookies(Context context,
            HashMap<String, String> cookies, String url)
    {
        // On the legacy CookieSyncManager, createInstance must come before getInstance. This first
        // sync flushes earlier changes before the new cookies are added.
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieSyncManager.getInstance().sync();

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String domain;
        try
        {
            String host = URI.create(url).getHost();
            domain = host != null ? host.replaceAll(".*\\.(?=.*\\.)", "")
                    : "qq.com";
        }
        catch(Exception e)
        {
            domain = "qq.com";
            LogDispatcher.errorWithThrowable("AndroidWebView", e.getMessage(),
                    e);
        }

        String finalUrl = String.format("http://www.%s/", domain);

        for(Map.Entry<String, String> entry : cookies.entrySet())
        {
            String cookieName = entry.getKey();
            // Entries with an empty or null name are skipped.
            if(TextUtils.isEmpty(cookieName))
                continue;

            String cookieValue = cookies.get(cookieName);
            // For name id and value 42 on example.com, this builds id=42;domain=example.com;
            // path=/.
            String cookie = cookieName + String.format("=%1$s;domain=%2$s; path=/", cookieValue,
                    domain);
            cookieManager.setCookie(finalUrl, cookie);
            Log.e("syncLoginCookies", "setCookie:" + cookieName);
        }
        // The final sync flushes the new cookies.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onResumeView()
    {
        webView.onResume();
    }

    @Override
    public void pauseTimers()
    {
        // Calls onPause on this view only, not WebView.pauseTimers.
        webView.onPause();
    }
}
