/*
 * Implements WebViewCallback for a WebViewController: page start, finish and error go to the
 * controller's hooks, and start and finish also reach PluginManager as events 0 and 1.
 * shouldOverrideUrlLoading routes each navigation through plugins, external apps, the controller
 * hook and finally GameWebView.loadUrl.
 */
package com.tencent.component.webview.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;

class WebViewCallbackAdapter implements WebViewCallback {

    /**
     * The controller which bind to.
     */
    final WebViewController controller;

    WebViewCallbackAdapter(WebViewController controller) {
        this.controller = controller;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebViewWrapper view, String url) {
        // First chance goes to plugins by scheme; a claimed URL is consumed with true.
        if (this.controller.listener == null
                || !this.controller.listener.dispatchUrlByScheme(url)) {
            // URLs the PluginHost cannot handle return false with nothing else done.
            if (this.controller.webViewContext.canHandle(url)) {
                if (this.controller.listener.dispatchUrl(url)) {
                    return true;
                }

                Uri uri = Uri.parse(url);
                // Non-network URLs, such as a custom app scheme, open in a matching external
                // activity when one exists; http and https skip this step.
                if (uri != null && !URLUtil.isNetworkUrl(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (WebViewController.canHandleIntent(
                            this.controller.context,
                            intent)) {
                        this.controller.webViewContext.startActivity(intent);
                        return true;
                    }
                }

                // The controller's subclass hook sees the URL only after plugins and external
                // apps.
                if (this.controller.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }

                if (this.controller.listener != null) {
                    this.controller.listener.dispatchEvent(
                            null,
                            11, null);
                }

                // http and https go through GameWebView so they get its timeout and headers; other
                // URLs reaching here also return false.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    this.controller.gameWebView.loadUrl(url);
                    return false;
                }
            }
        } else {
            return true;
        }

        return false;
    }

    @Override
    public void onReceivedError(WebViewWrapper view, int errorCode, String description,
            String failingUrl) {
        this.controller.onReceivedError(view, errorCode, description,
                failingUrl);
    }

    @Override
    public void onPageStarted(final WebViewWrapper webView, String finishedUrl,
                              Bitmap favicon) {
        // Controller hook runs before plugins receive event 0.
        this.controller.onPageStarted(webView, finishedUrl, favicon);
        if (this.controller.listener != null) {
            this.controller.listener.dispatchEvent(finishedUrl,
                    0, null);
        }
    }

    @Override
    public void onPageFinished(final WebViewWrapper view, String finishedUrl) {
        this.controller.onPageFinished(view, finishedUrl);
        if (this.controller.listener != null) {
            this.controller.listener.dispatchEvent(finishedUrl,
                    1, null);
        }
    }
}
