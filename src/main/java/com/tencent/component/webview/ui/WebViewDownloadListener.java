/*
 * Marker subtype of Android's DownloadListener that adds no methods; GameWebView implements it.
 */
package com.tencent.component.webview.ui;

import android.webkit.DownloadListener;

public interface WebViewDownloadListener extends DownloadListener {
}
