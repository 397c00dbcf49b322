/*
 * Runs on the UI thread and replaces the collection adapter's contents with rows read from the
 * local cache, reaching the adapter through the listener's controller.
 */
package com.tencent.gamebible.channel.recommond.gamecollection;

import java.util.List;

class CollectionUpdateTask implements Runnable {

    final CollectionDataListener listener;
    final List items;

    CollectionUpdateTask(CollectionDataListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void run() {
        listener.controller.adapter.setData(items);
    }
}
