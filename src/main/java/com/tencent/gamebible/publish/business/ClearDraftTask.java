/*
 * Empties the stored draft on a pool thread and logs that it did. PublishManager.clearDraft queues
 * it, and getParams also does so when it makes fresh params.
 */
package com.tencent.gamebible.publish.business;

import unnamed.DatabaseUpdates;
import unnamed.Logger2;

final class ClearDraftTask implements Runnable {
    ClearDraftTask() {
        super();
    }

    @Override
    public void run() {
        DatabaseUpdates<PublishParams> store = PublishManager.getDraftStore();
        store.clear();
        Logger2.log("PublishManager", "clearDraftDB");
    }

}
