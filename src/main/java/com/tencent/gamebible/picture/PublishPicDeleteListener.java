/*
 * Holds one grid cell's position and view from when it was created. On click it reports them
 * through the adapter listener's onPreviewRequested, and does nothing if no listener is set.
 */
package com.tencent.gamebible.picture;

import android.view.View;

class PublishPicDeleteListener implements View.OnClickListener {
    final PublishPicPickerActivity.PictureGridAdapter adapter;
    final int position;
    final View itemView;

    PublishPicDeleteListener(PublishPicPickerActivity.PictureGridAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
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
