// Stand-in for the download proxy's offline download manager (not here: none is ever made).
package com.tencent.httpproxy.api;

public class DownloadManager {
}
