package com.tencent.gamebible.channel.pk.ranking;

import java.util.List;

class ApplyRankListTask implements Runnable {

    final RankListCallback callback;
    final List list;

    ApplyRankListTask(RankListCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        // A null result keeps the current list, and so does a list already filled from the network
        // (the cache read can come back after the first page). Else the cached list replaces it.
        if(list != null && callback.activity.rankItems.isEmpty()) {
            callback.activity.rankItems.clear();
            callback.activity.rankItems.addAll(list);
            callback.activity.adapter.notifyDataSetChanged();
        }
    }

}
