/*
 * Forwards a thumbnail click in the picture grid to PicGridAdapter's ItemActionListener as
 * onItemClick. It passes the position and row view bound with the row, reads the listener at click
 * time, and does nothing when the listener is null.
 */
package com.tencent.gamebible.picture.view;

import android.view.View;

class PictureClickListener implements View.OnClickListener {
    final PicGridAdapter adapter;
    final int position;
    final View itemView;

    PictureClickListener(PicGridAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(this.position, this.itemView);
        }
    }
}
