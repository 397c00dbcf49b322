/*
 * Extends InterceptWebViewClient so that a WebViewCallback hears about page start, page finish and
 * load errors, and may take over navigation. Each call hands it the QQBrowserWebView wrapper as
 * the view.
 */
package com.tencent.component.webview.ui.smtt;

import android.graphics.Bitmap;

import com.tencent.component.webview.ui.GameWebView;
import com.tencent.component.webview.ui.WebViewCallback;
import com.tencent.smtt.sdk.WebView;

import unnamed.PluginHost;
import unnamed.PluginManager;

class ListenerWebViewClient extends InterceptWebViewClient
{
	final QQBrowserWebView owner;
	final WebViewCallback listener;
	ListenerWebViewClient(QQBrowserWebView owner, GameWebView gameWebView, PluginHost pluginHost, PluginManager pluginManager, WebViewCallback callback)
	{
		super(gameWebView, pluginHost, pluginManager);
		this.owner = owner;
		this.listener = callback;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		// The listener runs before the base step, so the load timeout is cancelled only after it
		// returns.
		listener.onPageFinished(owner, url);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		listener.onPageStarted(owner, url, favicon);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// The listener is told first. The base step then shows the error view.
		listener.onReceivedError(owner, errorCode, description, failingUrl);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// A true result from the listener consumes the navigation. Otherwise the default decision
		// applies.
		if(listener.shouldOverrideUrlLoading(owner, url))
		{
			return true;
		}
		
		return super.shouldOverrideUrlLoading(view, url);
	}
	
}
