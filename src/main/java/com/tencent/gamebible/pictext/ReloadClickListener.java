/*
 * Click handler that reloads the detail through the activity's detailAdapter with true, where
 * ReloadDetailTask passes false.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

/*package*/
class ReloadClickListener implements View.OnClickListener {
    final PictextDetailActivity activity;

    ReloadClickListener(PictextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.detailAdapter.loadDetail(true);
    }
}
