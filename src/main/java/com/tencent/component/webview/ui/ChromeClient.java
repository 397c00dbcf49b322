/*
 * Engine-neutral base for chrome clients: subclasses supply title, progress and legacy
 * file-chooser handling, while both onShowFileChooser overloads, one for android.webkit and one
 * for com.tencent.smtt.sdk, default to false. Full-screen queries and commands go to an optional
 * ChromeClientCallback set through setCallback; with none set they do nothing and isFullScreen
 * reports false.
 */
package com.tencent.component.webview.ui;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

public abstract class ChromeClient {
    public abstract String onReceivedTitle(final WebViewWrapper view, String title);

    public abstract void onProgressChanged(final WebViewWrapper view, int newProgress);

    /**
     * Null until setCallback is called; every full-screen method checks it first.
     */
    private ChromeClientCallback callback;

    public void setCallback(ChromeClientCallback callback) {
        this.callback = callback;
    }

    /**
     * Returning false declines the chooser; FileChooserChromeClient overrides both overloads to
     * launch a picker.
     */
    public boolean onShowFileChooser(android.webkit.WebView mWebView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                     com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    public abstract void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture);

    public void setFullScreenContainer(ViewGroup view) {
        if (callback != null)
            callback.setCustomViewContainer(view);
    }

    public boolean isFullScreen() {
        if (callback != null)
            return callback.isInCustomView();
        return false;
    }

    public void exitFullScreen() {
        if (callback != null)
            callback.onHideCustomView();
    }

    /**
     * Implemented by whatever owns the full-screen custom view; ChromeClient only calls into it.
     */
    public interface ChromeClientCallback {
        void setCustomViewContainer(ViewGroup view);

        boolean isInCustomView();

        void onHideCustomView();
    }
}
