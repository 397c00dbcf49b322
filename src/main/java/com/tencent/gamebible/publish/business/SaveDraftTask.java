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
        // Clearing first keeps at most one draft in the store, replacing any earlier one.
        store.clear();
        store.save(params);
    }

}
