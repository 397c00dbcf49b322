/*
 * Click handler that rebuilds the activity's feed header from the loaded pictext. A click before
 * the pictext has loaded does nothing.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

/*package*/
class DetailClickListener implements View.OnClickListener {
    final PictextDetailActivity activity;

    DetailClickListener(PictextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pictext != null) {
            activity.setupFeedHeader(activity.pictext);
        }
    }
}
