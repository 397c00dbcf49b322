/*
 * A Runnable that closes the activity's loading indicator; refreshLater posts it with a 100 ms
 * delay.
 */
package com.tencent.gamebible.tag;

class ReloadTask implements Runnable {
    final TagFlowListActivity activity;

    ReloadTask(TagFlowListActivity tagFlowListActivity) {
        this.activity = tagFlowListActivity;
    }

    @Override
    public void run() {
        activity.dismissLoading();
    }
}
