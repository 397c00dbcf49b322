/*
 * Runnable posted after a host-info error; running it finishes the owning callback's
 * LiveEntryActivity.
 */
package com.tencent.gamebible.live;

class FinishEntryAfterErrorTask implements Runnable {
    final EntryRequestCallback owner;

    FinishEntryAfterErrorTask(EntryRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
