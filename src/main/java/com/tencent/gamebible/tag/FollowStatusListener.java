/*
 * Turns the reply to a follow-status query into a FollowCallback result for one tag. The boolean
 * passed on is the server's follow_flag when the reply carries data.
 */
package com.tencent.gamebible.tag;

import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;
import com.tencent.gamebible.jce.GameBible.TBodyGetFollowStatusRsp;

class FollowStatusListener implements RequestListener {

    final TagFollowManager owner;

    final TagFollowManager.FollowCallback callback;

    final int tagId;

    FollowStatusListener(TagFollowManager owner, TagFollowManager.FollowCallback callback, int tagId) {
        this.owner = owner;
        this.callback = callback;
        this.tagId = tagId;
    }

    @Override
    public void onSuccess(int result, Request request, ProtocolResponse response) {
        request.setListener(null);
        // Defaults to true, so a successful reply with no data is reported as followed.
        boolean followed = true;
        if (response.getData() != null) {
            followed = ((TBodyGetFollowStatusRsp)response.getData()).follow_flag;
        }
        owner.notifyFollowResult(callback, response, followed, tagId);
    }

    @Override
    public void onFailure(int result, Request request, ProtocolResponse response) {
        // A failed query reports false; the error code and message still reach the callback
        // through the response.
        request.setListener(null);
        owner.notifyFollowResult(callback, response, false, tagId);
    }

}
