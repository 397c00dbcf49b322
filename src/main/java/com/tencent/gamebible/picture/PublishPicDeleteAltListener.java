/*
 * Per-cell click handler that passes its stored position and cell view to the adapter listener's
 * onPreviewRequested. With no listener set, the click does nothing.
 */
package com.tencent.gamebible.picture;

import android.view.View;

class PublishPicDeleteAltListener implements View.OnClickListener {
    final PublishPicPickerActivity.PictureGridAdapter adapter;
    final int position;
    final View itemView;

    PublishPicDeleteAltListener(PublishPicPickerActivity.PictureGridAdapter pictureGridAdapter, int position, View itemView) {
        this.adapter = pictureGridAdapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onPreviewRequested(position, itemView);
        }
    }
}
