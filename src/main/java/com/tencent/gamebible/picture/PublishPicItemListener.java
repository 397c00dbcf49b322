/*
 * Grid actions for PublishPicPickerActivity. A selection is handled as a preview request, so both
 * callbacks end in activity.onPictureClicked with the same position and view.
 */
package com.tencent.gamebible.picture;

import android.view.View;

class PublishPicItemListener implements PublishPicPickerActivity.PictureGridAdapter.PictureActionListener {
    final PublishPicPickerActivity activity;

    PublishPicItemListener(PublishPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureSelected(int position, View v) {
        onPreviewRequested(position, v);
    }

    @Override
    public void onPreviewRequested(int position, View v) {
        activity.onPictureClicked(position, v);
    }
}
