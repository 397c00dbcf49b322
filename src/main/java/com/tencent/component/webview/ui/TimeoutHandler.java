/*
 * Handler that calls GameWebView.onTimeout when the MSG_TIMEOUT posted by startTimeout arrives;
 * other message codes are ignored.
 */
package com.tencent.component.webview.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 处理webview超时跳转到错误页面。
 * 
 */
class TimeoutHandler extends Handler {
    /**
     * Message code shared with GameWebView's startTimeout and cancelTimeout.
     */
    final static int MSG_TIMEOUT = 4567;

    final GameWebView webView;

    TimeoutHandler(GameWebView webView) {
        this.webView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case MSG_TIMEOUT:
            webView.onTimeout();
            break;
        }
    }
}
