/*
 * HTTP listener for a single stream-address request. On success it parses the body into
 * LiveManager.streamInfo, sets isStreamAvailable from the result code and posts the success
 * notification. On error it clears availability and posts the failure notification; the start,
 * cancel, retry and complete events are ignored.
 */
package com.tencent.gamebible.live;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.live.agenda.LiveStreamInfo;

import unnamed.ConditionalLog;
import unnamed.HttpRequest2;
import unnamed.HttpTask;
import unnamed.RequestListener;

/**
* 请求直播流信息的Http请求回调<p/>
*/
class StreamInfoHttpCallback implements RequestListener {
    final LiveManager liveManager;
    /**
     * The stream id the request was made for, which is not read again from the manager.
     */
    final String streamId;

    StreamInfoHttpCallback(LiveManager liveManager, String streamId) {
        this.liveManager = liveManager;
        this.streamId = streamId;
    }

    @Override
    public void onStart(HttpTask task) {

    }

    @Override
    public void onCancel(HttpTask task) {

    }

    @Override
    public void onError(HttpTask task, HttpRequest2 response) {
        ConditionalLog.warn(LiveManager.TAG, "getStreamInfoFromLiveAccessServer onRequestFailed httpStatus:" + response.getState().code);
        liveManager.isStreamAvailable = false;
        ThreadPool.post(new NotifyStreamInfoFailedRunnable(this));
    }

    @Override
    public void onSuccess(HttpTask task, HttpRequest2 response) {
        ConditionalLog.debug(LiveManager.TAG, "getStreamInfoFromLiveAccessServer onRequestSuccess");
        // A null response or null response info ends here without notifying anyone.
        if (response != null) {
            HttpRequest2.ResponseInfo resultValue = response.getResponseInfo();
            if (resultValue != null) {
                byte[] result = (byte[]) resultValue.body;
                liveManager.streamInfo = LiveStreamInfo.parse(result);
                ConditionalLog.debug(LiveManager.TAG, "streamInfo:" + liveManager.streamInfo);
                // Availability is true only for result code 0, but listeners get the success
                // notification for any reply that parses.
                liveManager.isStreamAvailable = liveManager.streamInfo.resultCode == 0;
                ThreadPool.post(new NotifyStreamInfoSuccessRunnable(this));
            }
        }
    }

    @Override
    public void onRetry(HttpTask task) {

    }

    @Override
    public void onComplete(HttpTask task) {

    }
}
