/*
 * Adds the followed tag ids to the manager's shared list on the UI thread after a successful
 * follow, widening each int to long.
 */
package com.tencent.gamebible.tag;

import java.util.ArrayList;

class FollowedTagsUpdater implements Runnable {

    final FollowTagListener listener;

    FollowedTagsUpdater(FollowTagListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ArrayList<Long> ids = new ArrayList<>();
        for (int tagId : listener.tagIds) {
            ids.add((long) tagId);
        }
        // addAll appends without checking for ids already present.
        listener.owner.followedTagIds.addAll(ids);
    }

}
