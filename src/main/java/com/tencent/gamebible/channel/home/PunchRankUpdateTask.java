/*
 * Applies cached check-in rank data to the fragment; PunchRankDataCallback posts it to the UI
 * thread.
 */
package com.tencent.gamebible.channel.home;

import java.util.List;

class PunchRankUpdateTask implements Runnable {
    final PunchRankDataCallback listener;
    final List list;

    PunchRankUpdateTask(PunchRankDataCallback listener, List list) {
        this.listener = listener;
        this.list = list;
    }

    @Override
    public void run() {
        // Only the first cached row is used; an empty or null list keeps the current data, but the
        // views are redrawn anyway.
        if (list != null && list.size() > 0) {
            listener.fragment.punchRankData = (PunchRankListData) list.get(0);
        }
        listener.fragment.refreshViews();
    }
}
