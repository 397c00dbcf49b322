/*
 * A web view client that lets a ScriptCacheClient answer resource requests and watch loaded
 * resources. It tells the GameWebView to cancel its load timeout when a page finishes and to show
 * its error view when a load fails. Requests the cache handler does not answer fall through to the
 * engine's default handling.
 */
package com.tencent.component.webview.ui.smtt;

import android.annotation.TargetApi;
import android.os.Build;

import com.tencent.component.webview.ui.GameWebView;
import com.tencent.component.webview.ui.ScriptCacheClient;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import unnamed.PluginHost;
import unnamed.PluginManager;

public class InterceptWebViewClient extends WebViewClient
{

	private GameWebView gameWebView;
	private ScriptCacheClient resourceHandler;

	public InterceptWebViewClient(GameWebView gameWebView, PluginHost pluginHost, PluginManager pluginManager)
	{
		this.gameWebView = gameWebView;
		resourceHandler = new ScriptCacheClient(gameWebView, pluginHost, pluginManager);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url)
	{
		WebResourceResponse response = null;
		// A null url skips the cache handler and goes straight to the default behaviour.
		if (url == null)
			return super.shouldInterceptRequest(view, url);
		// The handler gets gameWebView.webView instead of the engine view passed in, and it
		// returns a plain Object. Only an smtt WebResourceResponse is served. Any other result,
		// including null, lets the engine load the request itself.
		Object result = resourceHandler.interceptRequest(gameWebView.webView, url);
		if (result != null && (result instanceof WebResourceResponse))
			response = (WebResourceResponse) result;
		else
			response = super.shouldInterceptRequest(view, url);
		return response;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		// Calling super first keeps the engine's default finish handling before the timeout is
		// cancelled.
		gameWebView.cancelTimeout();
	}

	@Override
	public void onLoadResource(WebView view, String url)
	{
		super.onLoadResource(view, url);
		resourceHandler.onLoadResource(gameWebView.webView, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Any load error the engine reports here, including one for a sub-request, swaps in the
		// error view.
		gameWebView.showErrorView();
	}
}
