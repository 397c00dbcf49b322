/*
 * Positive button of the multi-picture delete dialog: it removes the picture on the current page
 * and keeps the preview open on a remaining page.
 */
package com.tencent.gamebible.picture;

import android.content.DialogInterface;

class MultiDeleteConfirmListener implements DialogInterface.OnClickListener {
    final PreviewImageActivity activity;

    MultiDeleteConfirmListener(PreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteItem(activity.viewPager.getCurrentItem());
    }
}
