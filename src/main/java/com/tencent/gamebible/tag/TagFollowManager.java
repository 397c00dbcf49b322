/*
 * A process-wide singleton that sends follow, unfollow and follow-status requests for tags and
 * keeps an in-memory list of followed tag ids as Longs. Each request carries its own listener. For
 * follow and unfollow, the listener updates followedTagIds; in all three cases it then calls
 * notifyFollowResult, which posts the callback to the UI thread. The manager registers for
 * login_manager events when it is constructed and empties the list when event code 3 arrives.
 */
package com.tencent.gamebible.tag;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.jce.GameBible.TBodyGetFollowStatusReq;
import com.tencent.gamebible.jce.GameBible.TBodyGetFollowStatusRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkManager;

public class TagFollowManager implements EventReceiver {

    /**
     * success holds the outcome for follow and unfollow, but the followed state for status
     * queries.
     */
    public static interface FollowCallback {
        void onFollowResult(int errorCode, String message, boolean success, int... tagIds);
    }

    private static TagFollowManager instance = new TagFollowManager();

    public static TagFollowManager getInstance() {
        return instance;
    }

    /**
     * Package-private so the listeners and updaters can change it; it holds Long values, so
     * removal must pass a long, not an int index.
     */
    List<Long> followedTagIds = new ArrayList<>();

    private TagFollowManager() {
        // Registers for codes 1 and 3 from login_manager; onEvent only acts on 3.
        EventCenter.getInstance().register(this, "login_manager", 1, 3);
    }

    /**
     * Follows every given id in one request; the same array is shared with the listener for the
     * list update and the event.
     */
    public void followTags(FollowCallback callback, int... tagIds) {
        final JceRequest request = new FollowTagRequest(this, 244, tagIds);
        request.setListener(new FollowTagListener(this, tagIds, callback));
        NetworkManager.getInstance().sendRequest(request);
    }

    public void cancelFollowTag(final int tagId, FollowCallback callback) {
        final JceRequest request = new CancelFollowTagRequest(this, 245, tagId);
        request.setListener(new CancelFollowTagListener(this, tagId, callback));
        NetworkManager.getInstance().sendRequest(request);
    }

    /**
     * Built with BuiltRequest, not a JceRequest subclass; the reply body is decoded as
     * TBodyGetFollowStatusRsp.
     */
    public void queryFollowStatus(final int tagId, FollowCallback callback) {
        final TBodyGetFollowStatusReq queryBody = new TBodyGetFollowStatusReq();
        queryBody.tag_id = tagId;
        final BuiltRequest request = BuiltRequest.Builder.create(246)
                .setBodyClass(TBodyGetFollowStatusRsp.class)
                .setBody(queryBody)
                .setListener(new FollowStatusListener(this, callback, tagId))
                .build();
        NetworkManager.getInstance().sendRequest(request);
    }

    void notifyFollowResult(FollowCallback callback,
                            ProtocolResponse response, boolean followFlag, int... tagIds) {
        // A null callback skips notification only; the listeners still update the followed-id
        // list.
        if (callback != null) {
            ThreadPool.runOnUiThread(new FollowCallbackRunner(this, callback, response, followFlag, tagIds));
        }
    }

    @Override
    public void onEvent(Event event) {
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                // Event code 3 empties the followed-id list; other codes leave it unchanged.
                case 3:
                    followedTagIds.clear();
                    break;
                default:
                    break;
            }
        }
    }

}
