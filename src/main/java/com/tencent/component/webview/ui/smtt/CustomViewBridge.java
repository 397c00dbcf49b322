/*
 * Adapts a QQBrowserWebView.ChromeClient to the ChromeClient.ChromeClientCallback interface, so
 * the app-level chrome callback can set the fullscreen container, ask whether a custom view is
 * showing and close it, with each call forwarded unchanged.
 */
package com.tencent.component.webview.ui.smtt;

import android.view.ViewGroup;

import com.tencent.component.webview.ui.ChromeClient;

class CustomViewBridge implements ChromeClient.ChromeClientCallback
{
	final QQBrowserWebView owner;
	final QQBrowserWebView.ChromeClient chromeClient;
	CustomViewBridge(QQBrowserWebView owner, QQBrowserWebView.ChromeClient chromeClient)
	{
		this.owner = owner;
		this.chromeClient = chromeClient;
	}

	@Override
	public void setCustomViewContainer(ViewGroup container)
	{
		chromeClient.setCustomViewContainer(container);
	}

	@Override
	public boolean isInCustomView()
	{
		return chromeClient.isCustomViewShowing();
	}

	@Override
	public void onHideCustomView()
	{
		chromeClient.onHideCustomView();
	}

}
