/*
 * Runnable that shows the loading indicator, then restarts loading from the related-master
 * request.
 */
package com.tencent.gamebible.tag;

class RefreshTask implements Runnable {
    final TagFlowListActivity activity;

    RefreshTask(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoading();
        activity.loadRelatedMaster();
    }
}
