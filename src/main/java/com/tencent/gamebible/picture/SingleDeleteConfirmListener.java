/*
 * Deletes the current picture and closes the preview. This dialog appears only for a one-picture
 * list, so finish returns an empty list.
 */
package com.tencent.gamebible.picture;

import android.content.DialogInterface;

class SingleDeleteConfirmListener implements DialogInterface.OnClickListener {
    final PreviewImageActivity activity;

    SingleDeleteConfirmListener(PreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteItem(activity.viewPager.getCurrentItem());
        activity.finish();
    }
}
