/*
 * Opens the clip picker with request code 100; PreviewImageActivity.onActivityResult matches that
 * code to take the chosen picture back.
 */
package com.tencent.gamebible.picture;

import android.view.View;

class PreviewEditClickListener implements View.OnClickListener {
    final PreviewImageActivity activity;

    PreviewEditClickListener(PreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PublishPicPickerActivity.launchClipPicker(activity, 100);
    }
}
