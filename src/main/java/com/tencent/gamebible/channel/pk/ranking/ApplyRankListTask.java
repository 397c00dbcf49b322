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
        // A null result keeps the current list. Any non-null list, even an empty one, replaces it
        // entirely.
        if(list != null) {
            callback.activity.rankItems.clear();
            callback.activity.rankItems.addAll(list);
            callback.activity.adapter.notifyDataSetChanged();
        }
    }

}
