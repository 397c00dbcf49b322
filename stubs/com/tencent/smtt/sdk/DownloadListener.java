// Stand-in for the X5 browser core (com.tencent.smtt), which is not served: android.webkit's DownloadListener.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
