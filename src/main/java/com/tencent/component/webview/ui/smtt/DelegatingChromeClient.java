/*
 * A chrome client that keeps the base class's custom-view and progress handling. It routes file
 * choosing, titles and progress to the app-level ChromeClient, passing the QQBrowserWebView
 * wrapper instead of the engine view.
 */
package com.tencent.component.webview.ui.smtt;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.component.webview.ui.ChromeClient;
import com.tencent.component.webview.ui.GameWebView;
import com.tencent.smtt.sdk.WebView;

class DelegatingChromeClient extends QQBrowserWebView.ChromeClient
{
	final QQBrowserWebView owner;
	final ChromeClient callbackHandler;

	DelegatingChromeClient(QQBrowserWebView owner, GameWebView gameWebView, ChromeClient callback)
	{
		super(gameWebView);
		this.owner = owner;
		this.callbackHandler = callback;
	}

	@Override
	public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadFile, String acceptType, String capture)
	{
		callbackHandler.openFileChooser(uploadFile, acceptType, capture);
	}	

	@Override
	public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) 
	{
		return callbackHandler.onShowFileChooser(webView, filePathCallback, fileChooserParams);
	}
	
	@Override
	public void onReceivedTitle(WebView webView, String title)
	{
		// The handler may rewrite the title. A null or empty result falls back to the page's own
		// title before the base class sees it.
		String newTitle = callbackHandler.onReceivedTitle(owner, title);
		super.onReceivedTitle(webView, TextUtils.isEmpty(newTitle) ? title : newTitle);
	}

	@Override
	public void onProgressChanged(WebView webView, int newProgress) {
		// Base handling runs first, so the load timeout is already cancelled for progress above 30
		// before the handler sees the value.
		super.onProgressChanged(webView, newProgress);
		callbackHandler.onProgressChanged(owner, newProgress);
	}


}
