package com.tencent.gamebible.publish.business;

import unnamed.DatabaseUpdates;

final class SaveDraftTask implements Runnable {

    final PublishParams params;

    SaveDraftTask(PublishParams draft) {
        super();
        this.params = draft;
    }

    @Override
    public void run() {
        DatabaseUpdates<PublishParams> store = PublishManager.getDraftStore();
        // Clearing first keeps at most one draft in the store, replacing any earlier one; saves run
        // one at a time, as two pool threads clearing before either saves left two drafts.
        synchronized (SaveDraftTask.class) {
            store.clear();
            store.save(params);
        }
    }

}
