/*
 * Receives the collection rows read from the local database and hands them to the UI thread, where
 * CollectionUpdateTask puts them into the controller's adapter.
 */
package com.tencent.gamebible.channel.recommond.gamecollection;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.List;

import unnamed.EntityDao;

class CollectionDataListener implements EntityDao.ResultCallback<CollectionInfo> {

    final RecCollectionController controller;

    CollectionDataListener(RecCollectionController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(List<CollectionInfo> data) {
        ThreadPool.runOnUiThread(new CollectionUpdateTask(this, data));
    }
}
