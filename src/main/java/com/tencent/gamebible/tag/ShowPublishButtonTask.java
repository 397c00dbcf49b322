/*
 * Runnable that makes the publish button visible. The check skips the call when the button is
 * already shown, so repeated runs change nothing.
 */
package com.tencent.gamebible.tag;

import android.view.View;

class ShowPublishButtonTask implements Runnable {
    final TagFlowListActivity activity;

    ShowPublishButtonTask(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.btnPulish.getVisibility() != View.VISIBLE) {
            activity.btnPulish.setVisibility(View.VISIBLE);
        }
    }
}
