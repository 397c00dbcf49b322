/*
 * Click listener that closes the share panel by calling dismissPanel on the activity it was built
 * with, whatever view was clicked.
 */
package com.tencent.gamebible.share.share;

import android.view.View;

class ShareDismissClickListener implements View.OnClickListener {
    final ShareActivity shareActivity;

    /**
     * constructor
     * @param shareActivity activity object
     */
    ShareDismissClickListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View v) {
        shareActivity.dismissPanel();
    }
}
