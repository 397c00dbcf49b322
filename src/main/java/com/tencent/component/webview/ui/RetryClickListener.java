/*
 * Click handler for the error view that reloads the wrapper's current URL through
 * GameWebView.loadUrl, which also re-arms the timeout.
 */
package com.tencent.component.webview.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final GameWebView webView;

    RetryClickListener(GameWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        webView.loadUrl(webView.getWebView().getUrl());
    }
}
