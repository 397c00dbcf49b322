/*
 * Receives the result of a channel feed request and hands it to the owning ChannelFeedFragment. A
 * successful result is cast to a cursor-paged list of Feed items and passed to the fragment's
 * handleSuccess. A failure passes the code and message to the fragment's handleError. The title
 * loading indicator is hidden on both paths, so it never stays visible after a request ends.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.topic.Feed;

import unnamed.ConditionalLog;

class ChannelFeedCallback extends ActivityRequestCallback {
    final ChannelFeedFragment owner;

    ChannelFeedCallback(ChannelFeedFragment owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, Object result, Object[] extra) {
        // The cast is unchecked; the request that uses this callback must deliver a
        // CursorPagedList of Feed, otherwise a ClassCastException is thrown here.
        onFeedLoaded(cmdId, requestType, (CursorPagedList<Feed>) result, extra);
    }

    protected void onFeedLoaded(int cmdId, RequestType requestType, CursorPagedList<Feed> feeds, Object... afterExtra) {
        this.owner.handleSuccess(feeds, requestType);
        // The fragment's enableEvents flag is cleared after every successful load, after the data
        // has been handed over.
        this.owner.enableEvents = false;
        this.owner.hideTitleLoading();
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int resultCode, String resultMsg, Object... extra) {
        ConditionalLog.debug(ChannelFeedFragment.TAG, "onUIFailed:" + resultCode + ", " + resultMsg);
        // The request type is passed along so the fragment can tell a refresh failure from a
        // load-more failure.
        this.owner.handleError(resultCode, resultMsg, requestType);
        this.owner.hideTitleLoading();
    }
}
