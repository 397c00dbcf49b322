/*
 * Click listener that keeps a reference to its share activity and does nothing when clicked.
 */
package com.tencent.gamebible.share.share;

import android.view.View;

class EmptyShareClickListener implements View.OnClickListener {
    final ShareActivity shareActivity;

    /**
     * constructor
     * @param shareActivity activity object
     */
    EmptyShareClickListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
