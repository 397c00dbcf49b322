/*
 * Closes the preview on any click. PreviewImageActivity uses it as the page tap handler when the
 * gallery is not editable.
 */
package com.tencent.gamebible.picture;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {
    final PreviewImageActivity activity;

    PreviewCloseClickListener(PreviewImageActivity previewImageActivity) {
        this.activity = previewImageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
