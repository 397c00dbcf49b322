// Stand-in for the download proxy's AdvDownloadListener (no member is called).
package com.tencent.httpproxy.apiinner;

public interface AdvDownloadListener {
}
