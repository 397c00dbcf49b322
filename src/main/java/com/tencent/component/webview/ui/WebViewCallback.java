/*
 * Navigation callbacks reported by a WebViewWrapper; WebViewCallbackAdapter implements them by
 * forwarding to a WebViewController and its PluginManager.
 */
package com.tencent.component.webview.ui;

import android.graphics.Bitmap;

public interface WebViewCallback {

    boolean shouldOverrideUrlLoading(WebViewWrapper view, String url);

    void onPageStarted(WebViewWrapper view, String url, Bitmap favicon);

    void onPageFinished(WebViewWrapper view, String url);

    void onReceivedError(WebViewWrapper view, int errorCode, String description,
                         String failingUrl);
}
