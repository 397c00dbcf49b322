/*
 * Runnable posted after a null host-info reply; running it finishes the owning callback's
 * LiveEntryActivity.
 */
package com.tencent.gamebible.live;

class FinishEntryAfterNullTask implements Runnable {
    final EntryRequestCallback owner;

    FinishEntryAfterNullTask(EntryRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
