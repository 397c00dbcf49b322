package com.tencent.component.webview.ui.smtt;

import android.view.ViewGroup;

import com.tencent.component.webview.ui.ChromeCallback;

/**
 * Gives a ChromeCallback control of fullscreen custom views without exposing the chrome client
 * itself.
 */
class CustomViewBridge implements ChromeCallback.ChromeClientCallback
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
	public boolean isCustomViewShowing()
	{
		return chromeClient.isCustomViewShowing();
	}

	@Override
	public void hideCustomView()
	{
		chromeClient.onHideCustomView();
	}

}
