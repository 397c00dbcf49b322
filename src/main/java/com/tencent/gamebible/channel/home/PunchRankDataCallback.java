package com.tencent.gamebible.channel.home;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.List;

import unnamed.EntityDao;

/**
 * Receives the stored rank rows and hands them to the fragment through PunchRankUpdateTask.
 */
class PunchRankDataCallback implements EntityDao.ResultCallback<PunchRankListData> {
    final PunchRankFragment fragment;

    PunchRankDataCallback(PunchRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<PunchRankListData> list) {
        // The fragment is not touched here; the update is queued with ThreadPool.runOnUiThread.
        ThreadPool.runOnUiThread(new PunchRankUpdateTask(this, list));
    }
}
