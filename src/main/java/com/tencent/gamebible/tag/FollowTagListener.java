/*
 * Handles the reply to a follow request for one or more tags. On success it adds the ids to the
 * manager's followed list on the UI thread and posts a tag_state_changed event with code 1 that
 * carries the id array. It then reports success. On failure it only reports.
 */
package com.tencent.gamebible.tag;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;

class FollowTagListener implements RequestListener {

    final TagFollowManager owner;

    final int[] tagIds;

    final TagFollowManager.FollowCallback callback;

    FollowTagListener(TagFollowManager owner, int[] tagIds, TagFollowManager.FollowCallback callback) {
        this.owner = owner;
        this.tagIds = tagIds;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int result, Request request, ProtocolResponse response) {
        // The listener is cleared before any update or notification, which detaches this object
        // from the request.
        request.setListener(null);
        ThreadPool.runOnUiThread(new FollowedTagsUpdater(this));
        EventCenter.getInstance().post("tag_state_changed", 1, new Object[]{tagIds});
        owner.notifyFollowResult(callback, response, true, tagIds);
    }

    @Override
    public void onFailure(int result, Request request, ProtocolResponse response) {
        request.setListener(null);
        owner.notifyFollowResult(callback, response, false, tagIds);
    }

}
