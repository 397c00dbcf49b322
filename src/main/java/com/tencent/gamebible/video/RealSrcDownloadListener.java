/*
 * Handles the download of content the server asked for. On success the body is sent back to the
 * server as the next request's content, tagged with the saved action type and session id. On any
 * failure the caller gets error 10010 with a fixed message, and start, cancel, retry and complete
 * events are ignored.
 */
package com.tencent.gamebible.video;

import unnamed.HttpRequest2;
import unnamed.HttpTask;
import unnamed.RequestListener;

class RealSrcDownloadListener implements RequestListener {

    final OutlinkVideoSrcRequest owner;
    final OutlinkVideoSrcRequest.OutlinkCallback callback;
    final int actionType;
    final String sessionId;

    RealSrcDownloadListener(OutlinkVideoSrcRequest owner, OutlinkVideoSrcRequest.OutlinkCallback callback, int actionType, String sessionId) {
        this.owner = owner;
        this.callback = callback;
        this.actionType = actionType;
        this.sessionId = sessionId;
    }

    @Override
    public void onStart(HttpTask httpTask) {

    }

    @Override
    public void onCancel(HttpTask httpTask) {

    }

    @Override
    public void onSuccess(HttpTask httpTask, HttpRequest2 request) {
        try {
            // The cast and decoding sit inside the try, so a null or non-byte-array body ends as
            // error 10010; new String uses the platform default charset.
            byte[] bytes = (byte[]) request.getResponseInfo().body;
            String content = new String(bytes);
            owner.sendRealSrcRequest(actionType, sessionId, content, callback);
        } catch (Exception e) {
            owner.notifyError(callback, 10010, "获取视频播放地址失败");
        }
    }

    @Override
    public void onError(HttpTask httpTask, HttpRequest2 request) {
        owner.notifyError(callback, 10010, "获取视频播放地址失败");
    }

    @Override
    public void onRetry(HttpTask httpTask) {

    }

    @Override
    public void onComplete(HttpTask httpTask) {

    }
}
