/*
 * A click listener that calls the activity's unfollowTag on every tap, whichever view was clicked.
 */
package com.tencent.gamebible.tag;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final TagFlowListActivity activity;

    RetryClickListener(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unfollowTag();
    }

}
