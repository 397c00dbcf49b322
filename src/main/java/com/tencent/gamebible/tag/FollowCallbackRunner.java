/*
 * Carries one follow, unfollow or status result to a FollowCallback; TagFollowManager posts it to
 * the UI thread. It takes the code and message from the response and passes the flag and tag ids
 * through unchanged.
 */
package com.tencent.gamebible.tag;

import com.tencent.gamebible.core.network.request.ProtocolResponse;

class FollowCallbackRunner implements Runnable {

    final TagFollowManager owner;

    final TagFollowManager.FollowCallback callback;

    final ProtocolResponse response;

    final boolean followFlag;

    final int[] tagIds;

    FollowCallbackRunner(TagFollowManager owner,
                         TagFollowManager.FollowCallback callback, ProtocolResponse response,
                         boolean followFlag, int[] tagIds) {
        this.owner = owner;
        this.callback = callback;
        this.response = response;
        this.followFlag = followFlag;
        this.tagIds = tagIds;
    }

    @Override
    public void run() {
        // response must be non-null, since both getCode and getMessage are called on it.
        callback.onFollowResult(response.getCode(), response.getMessage(), followFlag, tagIds);
    }
}
