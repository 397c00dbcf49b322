/*
 * Per-url callbacks that DownloadManager invokes directly from its task event handlers, passing
 * the updated info.
 */
package com.tencent.gamebible.downloadbtn;

public interface DownloadStateListener {

    public void onCreated(GameDownLoadInfo info);

    public void onStarted(GameDownLoadInfo info);

    public void onProgress(GameDownLoadInfo info);

    public void onFinished(GameDownLoadInfo info);

    public void onFailed(GameDownLoadInfo info);
}
