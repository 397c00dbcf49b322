/*
 * Handles the server reply to an unfollow request for one tag. On success it drops the tag from
 * the manager's followed-id list, both directly and again on the UI thread, and posts a
 * tag_state_changed event with code 3. It then reports through notifyFollowResult. On failure it
 * only reports. In both paths the listener first detaches itself from the request.
 */
package com.tencent.gamebible.tag;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;

class CancelFollowTagListener implements RequestListener {

    final TagFollowManager owner;

    final int tagId;

    final TagFollowManager.FollowCallback callback;

    CancelFollowTagListener(TagFollowManager owner, int tagId, TagFollowManager.FollowCallback callback) {
        this.owner = owner;
        this.tagId = tagId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int result, Request request, ProtocolResponse response) {
        request.setListener(null);
        // The int id is widened to long, so remove(Object) matches a Long entry instead of
        // removing by index.
        owner.followedTagIds.remove((long) tagId);
        ThreadPool.runOnUiThread(new CancelFollowedTagsUpdater(this));
        EventCenter.getInstance().post("tag_state_changed", 3, tagId);
        owner.notifyFollowResult(callback, response, true, tagId);
    }

    @Override
    public void onFailure(int result, Request request, ProtocolResponse response) {
        request.setListener(null);
        owner.notifyFollowResult(callback, response, false, tagId);
    }

}
