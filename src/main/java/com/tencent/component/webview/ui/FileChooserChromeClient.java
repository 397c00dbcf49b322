/*
 * Chrome client that forwards title and progress to a WebViewController and runs file pickers
 * through the controller's PluginHost. Both onShowFileChooser variants keep the page's callback in
 * controller.fileCallbackArray and launch the params' intent with request code 151.
 * openFileChooser keeps a single callback in controller.fileCallback and launches an image picker
 * with code 150. WebViewController.onActivityResult matches those codes to hand the chosen URIs
 * back and clear the stored callback.
 */
package com.tencent.component.webview.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FileChooserChromeClient extends ChromeClient {
    final WebViewController controller;

    FileChooserChromeClient(WebViewController controller) {
        this.controller = controller;
    }

    @Override
    public String onReceivedTitle(WebViewWrapper view, String title) {
        return this.controller.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebViewWrapper view, int newProgress) {
        this.controller.onProgressChanged(view, newProgress);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView mWebView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // A chooser still waiting is answered with null before being replaced, so the earlier page
        // callback is not left pending.
        if (this.controller.fileCallbackArray != null) {
            this.controller.fileCallbackArray.onReceiveValue(null);
            this.controller.fileCallbackArray = null;
        }

        this.controller.fileCallbackArray = filePathCallback;
        boolean success = false;
        // createIntent builds the picker intent from the page's accept types and options.
        Intent intent =  fileChooserParams.createIntent();
        try {
            this.controller.webViewContext.startActivityForResult(intent,
                    151);
            success = true;
        } catch (ActivityNotFoundException e) {
            // With no app to pick files, the stored callback is dropped and false is returned.
            this.controller.fileCallbackArray = null;

        }
        return success;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        this.controller.fileCallback = uploadFile;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered; acceptType and capture are not read.
        i.setType("image/*");
        this.controller.webViewContext.startActivityForResult(Intent.createChooser(i, "File Chooser"),
                150);
    }

    @Override
    public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        boolean success = false;
        // Below Lollipop nothing is stored or launched and false is returned.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (this.controller.fileCallbackArray != null) {
                this.controller.fileCallbackArray.onReceiveValue(null);
                this.controller.fileCallbackArray = null;
            }
            this.controller.fileCallbackArray = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                this.controller.webViewContext.startActivityForResult(intent,
                        151);
                success = true;
            } catch (ActivityNotFoundException e) {
                this.controller.fileCallbackArray = null;
            }
        }

        return success;
    }
}
