/*
 * Wraps an smtt web view behind the WebViewWrapper interface, configures it at construction and
 * forwards navigation, scrolling and lifecycle calls to it. Event routing depends on which setter
 * ran last. setChromeClient and setWebViewCallbacks install delegating clients tied to app
 * callbacks, while setPlugins replaces both with a plain chrome client and an
 * InterceptWebViewClient. The nested ChromeClient swaps the game view for a custom view inside a
 * container that must be given first. The wrapper itself receives downloads and passes them to
 * whichever listener is set, and syncCookies writes a cookie map for the url's base domain into
 * the shared cookie store.
 */
package com.tencent.component.webview.ui.smtt;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.utils.DebugUtils;
import com.tencent.component.utils.AndroidVersion;
import com.tencent.component.webview.ui.GameWebView;
import com.tencent.component.webview.ui.WebViewCallback;
import com.tencent.component.webview.ui.WebViewDownloadListener;
import com.tencent.component.webview.ui.WebViewWrapper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import unnamed.LogDispatcher;
import unnamed.PluginHost;
import unnamed.PluginManager;

public class QQBrowserWebView implements WebViewWrapper, DownloadListener
{
	private ExtendSmttWebView webView;
	private WebViewDownloadListener downloadListener;
	private com.tencent.component.webview.ui.ChromeClient chromeCallback;
	private GameWebView gameWebView;
	public QQBrowserWebView(Context context, GameWebView gameWebView)
	{
		webView = new ExtendSmttWebView(context);
		this.gameWebView = gameWebView;
		// initSettings must run after webView is assigned, because it configures that view and
		// registers this object as its download listener.
		initSettings(context);
	}

	private void initSettings(Context context)
	{
		webView.getSettings().setSupportMultipleWindows(false);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.setDownloadListener(this);
		webView.getSettings().setPluginsEnabled(true);
		if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.HONEYCOMB)
		{
			// Drops the bridge object named searchBoxJavaBridge_ so page scripts cannot reach it.
			// The call exists only from API 11.
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}

		if (AndroidVersion.getSdkInt() > Build.VERSION_CODES.ECLAIR_MR1)
		{
			try
			{
				// The method is looked up by reflection. getMethod throws instead of returning
				// null when the method is absent, so a missing method jumps to the catch and also
				// skips the database and app-cache setup below.
				Method setDomStorage = webView.getSettings().getClass().getMethod("setDomStorageEnabled", boolean.class);
				if (setDomStorage != null)
				{
					setDomStorage.invoke(webView.getSettings(), true);
				}
				webView.getSettings().setDatabaseEnabled(true);
				// Database and app-cache files go in private app directories named "storage" and
				// "cache", which getDir creates if they are absent.
				String dbPath = context.getApplicationContext().getDir(
						"storage", Context.MODE_PRIVATE).getPath();
				webView.getSettings().setDatabasePath(dbPath);
				webView.getSettings().setDomStorageEnabled(true);
				webView.getSettings().setAppCacheEnabled(true);
				String appCachePath = context.getApplicationContext().getDir(
						"cache", Context.MODE_PRIVATE).getPath();
				webView.getSettings().setAppCachePath(appCachePath);

			}
			catch (Exception e)
			{
				// A failure here is only logged, and the view keeps working without the remaining
				// storage settings.
				e.printStackTrace();
			}
		}

		// Remote content debugging is turned on only for debuggable builds on API 19 and up. It
		// also goes through reflection, so a missing method is just logged.
		if (DebugUtils.isDebuggable(context))
		{
			if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.KITKAT)
			{
				try
				{
					Method setWebContentsDebuggingEnabled = webView.getClass().getMethod("setWebContentsDebuggingEnabled", boolean.class);
					if (setWebContentsDebuggingEnabled != null)
					{
						setWebContentsDebuggingEnabled.invoke(webView, true);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength)
	{
		// The field is read once, so the null check and the call use the same listener.
		WebViewDownloadListener listener = downloadListener;
		if (listener != null)
		{
			listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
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
	public void setChromeClient(com.tencent.component.webview.ui.ChromeClient callback)
	{
		// The raw callback is stored so that getChromeClient returns what was passed in, not the
		// wrapping client.
		chromeCallback = callback;
		if (callback == null)
			webView.setWebChromeClient(null);
		else
		{
			// Each call builds a new DelegatingChromeClient and gives the callback a
			// CustomViewBridge over that same instance. The callback then sets the container and
			// closes custom views on the client that is actually installed.
			DelegatingChromeClient chromeClient = new DelegatingChromeClient(
					this, gameWebView, callback);
			callback.setCallback(new CustomViewBridge(this, chromeClient));

			webView.setWebChromeClient(chromeClient);
		}

	}

	@Override
	public com.tencent.component.webview.ui.ChromeClient getChromeClient()
	{
		return chromeCallback;
	}

	@Override
	public void setWebViewCallbacks(WebViewCallback callback, PluginHost pluginHost, PluginManager pluginManager)
	{
		// A null callback clears the web view client, which also removes any
		// InterceptWebViewClient that setPlugins installed.
		if (callback == null)
			webView.setWebViewClient(null);
		else
			webView.setWebViewClient(new ListenerWebViewClient(this, gameWebView, pluginHost, pluginManager, callback));

	}

	@Override
	public View getView()
	{
		return webView;
	}

	@Override
	public void loadUrlWithHeaders(String url, Map headers)
	{
		webView.loadUrl(url, headers);
	}

	/**
	 * Shows page-requested custom views in the container given through setCustomViewContainer,
	 * hiding the GameWebView meanwhile. It also cancels the load timeout once progress passes 30.
	 * customViewShowing records whether a custom view is currently displayed.
	 */
	public static class ChromeClient extends WebChromeClient
	{
		View customView;
		/**
		 * When set, parentContainer is hidden while a custom view shows and made visible again
		 * when it closes.
		 */
		ViewGroup parentContainer;
		ViewGroup container;
		IX5WebChromeClient.CustomViewCallback customViewCallback;
		boolean customViewShowing = false;
		GameWebView gameWebView;

		public ChromeClient(GameWebView gameWebView)
		{
			this.gameWebView = gameWebView;
		}

		public void setCustomViewContainer(ViewGroup container)
		{
			this.container = container;
		}

		
		public boolean isCustomViewShowing()
		{
			return customViewShowing;
		}
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Progress runs from 0 to 100. Any update above 30 counts as enough of a load to stop
			// the timeout, and every later update repeats the call.
			if(newProgress > 30) {
				gameWebView.cancelTimeout();
			}
			Log.e("webvewperformance", "onProgressChanged:" + newProgress);
		}

		/**
		 * Left empty, so the base client ignores this file chooser path. DelegatingChromeClient
		 * overrides it to forward to the app callback.
		 */
		@Override
		public void openFileChooser(ValueCallback<Uri> uploadFile,
				String acceptType, String capture)
		{

		}

		@Override
		public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) 
		{ 
			Log.d("SubWebViewActivity", "onShowCustomView view :" + view + " callback:" + callback);
			// Without a container nothing happens: the view is not shown and its callback is never
			// told.
			if(gameWebView == null || container == null) {
				return;
			}
			
			try
			{
				gameWebView.setVisibility(View.GONE);
				container.setVisibility(View.VISIBLE);
				if(parentContainer != null) {
					parentContainer.setVisibility(View.GONE);
				}
				// If a custom view is already showing, the new one is refused by telling its
				// callback at once that it is hidden. The visibility switches above still apply,
				// and the existing custom view stays.
				if(customView != null) {
					callback.onCustomViewHidden();
				}
				else {
					container.addView(view);
					customView = view;
					customViewCallback = callback;
					container.setVisibility(View.VISIBLE);
					customViewShowing = true;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onHideCustomView() 
		{
			Log.d("SubWebViewActivity", "onHideCustomView view :");
			// Returns early when no custom view is held, so repeated hide calls do nothing.
			if(customView == null || container == null) return;
			try
			{
				if(parentContainer != null) {
					parentContainer.setVisibility(View.VISIBLE);
				}
				customView.setVisibility(View.GONE);
				
				container.removeView(customView);
				customView = null;
				container.setVisibility(View.GONE);
				// The engine is told through the callback saved in onShowCustomView, and only
				// after the view has been removed and the container hidden.
				if (customViewCallback != null)
					customViewCallback.onCustomViewHidden();
				
				gameWebView.setVisibility(View.VISIBLE);
				customViewShowing = false;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * An smtt WebView subclass that adds one optional scroll listener. The listener is called
	 * after the engine's own onScrollChanged with the new and old offsets.
	 */
	private static class ExtendSmttWebView extends WebView
	{

		public ExtendSmttWebView(Context context) 
		{
			super(context);
		}

		public ExtendSmttWebView(Context context, AttributeSet attrs) 
		{
			super(context, attrs);
		}

		public ExtendSmttWebView(Context context, AttributeSet attrs, int defStyle)
		{
			super(context, attrs, defStyle);
		}
		
		private GameWebView.ScrollChangeListener scrollListener;
		
		public void setScrollListener(GameWebView.ScrollChangeListener listener)
		{
			this.scrollListener = listener;
		}

		@Override
		protected void onScrollChanged(int newX, int newY, int oldX, int oldY)
		{
			super.onScrollChanged(newX, newY, oldX, oldY);
			if(scrollListener != null) 
			{
				scrollListener.onScrollChanged(newX, newY, oldX, oldY);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public Object readScript(String mime, FileInputStream is)
	{
		// A null stream gives null. Otherwise the stream is served with the given mime type and
		// UTF-8 encoding.
		return (is == null) ? null :  new WebResourceResponse(mime, "utf-8", is);
	}

	@Override
	public void setPlugins(PluginHost pluginHost, PluginManager pluginManager)
	{
		// Replaces both clients. The default WebChromeClient drops custom-view handling and the
		// chrome callback, though getChromeClient still returns the earlier one. The plain
		// InterceptWebViewClient drops the WebViewCallback listener and keeps only the script
		// cache, timeout and error handling.
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new InterceptWebViewClient(gameWebView, pluginHost, pluginManager));
	}

	@Override
	public String getTitle()
	{
		return webView.getTitle();
	}

	@Override
	public int getScrollY()
	{
		return webView.getWebScrollY();
	}

	@Override
	public void destroyView()
	{
		try
		{
			// stopLoading is guarded so that a failure there is logged and destroy still runs.
			webView.stopLoading();
		}
		catch (Exception e)
		{
			LogDispatcher.errorWithThrowable("QQBrowserWebView", e.getMessage(), e);
		}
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
	public void appendUserAgent(String ua)
	{
		WebSettings settings = webView.getSettings();
		if (settings != null)
		{
			String currentUserAgent = settings.getUserAgentString();
			// Each call appends with a space, and nothing removes earlier additions. Calling twice
			// with "Foo" gives the previous string plus " Foo Foo".
			settings.setUserAgentString(currentUserAgent + " " + ua);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void setLayerType(int type, Paint mPaint)
	{
		// setLayerType exists only from API 11, so older devices ignore the request.
		if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.HONEYCOMB)
			webView.setLayerType(type, mPaint);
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
	public void setScrollChangeListener(GameWebView.ScrollChangeListener scrollListener)
	{
		webView.setScrollListener(scrollListener);
	}

	@Override
	public void setDownloadListener(WebViewDownloadListener listener)
	{
		this.downloadListener = listener;
	}

	@Override
	public void syncCookies(String url, HashMap<String, String> cookies) 
	{
		// A null or empty map returns before the cookie store is touched.
		if(cookies == null)
		{
			return;
		}
		if(cookies.size() == 0)
		{
			return;
		}
		
		// createInstance runs before getInstance on every call, so the sync manager exists before
		// it is used.
		CookieSyncManager.createInstance(webView.getContext().getApplicationContext());
		CookieSyncManager.getInstance().sync();
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		
		String domain = null;

		// Reduce the host to its last two labels
		try
		{
			URI uri = URI.create(url);
			domain = uri.getHost();
			// The greedy match with a lookahead removes everything up to the last dot that still
			// has another dot after it, keeping the final two labels. "m.game.qq.com" becomes
			// "qq.com", and "localhost" stays unchanged.
			domain = domain.replaceAll(".*\\.(?=.*\\.)", "");

		}
		catch (Exception e)
		{
			LogDispatcher.errorWithThrowable("QQBrowserWebView", e.getMessage(), e);
			// A malformed url, or one with no host, falls back to this fixed domain. With no host,
			// domain is null and replaceAll throws.
			domain = "qq.com";
		}
		String testUrl = String.format("http://www.%s/", domain);
		Set<Entry<String, String>> entrys = cookies.entrySet();

		for(Entry<String, String> entry : entrys)
		{
			String name = entry.getKey();
			if(TextUtils.isEmpty(name))
			{
				continue;
			}
			String value = entry.getValue();
			// Entries with a null or empty name are skipped. Each cookie looks like
			// "uin=123;domain=qq.com; path=/", and a null value is written as the text "null" by
			// String.format.
			String cookie = name + String.format("=%1$s;domain=%2$s; path=/", value, domain);
			cookieManager.setCookie(testUrl, cookie);
			Log.e("syncLoginCookies", "setCookie:" + name);
		}
		// Asks the sync manager again so the newly set cookies are persisted.
		CookieSyncManager.getInstance().sync();

	}

	@Override
	public void onResumeView()
	{
		try
		{
			if(webView != null) {
				// onResume is called through reflection. If it is missing or throws, the error is
				// only logged.
				Method onResume = webView.getClass().getMethod("onResume");
				onResume.invoke(webView, (Object[])null);
			}
		}
		catch (Exception e)
		{
			LogDispatcher.errorWithThrowable("QQBrowserWebView", e.getMessage(), e);
		}
	}

	@Override
	public void pauseTimers()
	{
		try
		{
			if(webView != null) {
				// This pauses the web view through its onPause method via reflection. It does not
				// call a timer-pausing method.
				Method onPause = webView.getClass().getMethod("onPause");
				onPause.invoke(webView, (Object[])null);
			}
		}
		catch (Exception e)
		{
			LogDispatcher.errorWithThrowable("QQBrowserWebView", e.getMessage(), e);
		}
	}
}
