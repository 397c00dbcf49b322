/*
 * Runs on the UI thread after a successful unfollow and removes the listener's tag id from the
 * shared followed-id list.
 */
package com.tencent.gamebible.tag;

class CancelFollowedTagsUpdater implements Runnable {

    final CancelFollowTagListener listener;

    CancelFollowedTagsUpdater(CancelFollowTagListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Widened to long so the Long entry is removed by value.
        listener.owner.followedTagIds.remove((long) listener.tagId);
    }

}
