/*
 * Receives cached ranking rows from the asynchronous entity load and moves them to the UI thread,
 * where ApplyRankListTask puts them into the activity's list.
 */
package com.tencent.gamebible.channel.pk.ranking;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.List;

import unnamed.EntityDao;

class RankListCallback implements EntityDao.ResultCallback<ChannelPKRankingInfo> {

    final ChannelPKRankingListActivity activity;

    RankListCallback(ChannelPKRankingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<ChannelPKRankingInfo> list) {
        ThreadPool.runOnUiThread(new ApplyRankListTask(this, list));
    }
}
