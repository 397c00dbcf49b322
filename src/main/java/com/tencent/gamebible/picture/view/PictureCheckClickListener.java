/*
 * Forwards a checkbox click in the picture grid to PicGridAdapter's ItemActionListener as
 * onCheckClick. It passes the position and row view fixed when the row was bound, reads the
 * listener at click time, and ignores the click when the listener is null.
 */
package com.tencent.gamebible.picture.view;

import android.view.View;

class PictureCheckClickListener implements View.OnClickListener {
    final PicGridAdapter adapter;
    final int position;
    final View itemView;

    PictureCheckClickListener(PicGridAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCheckClick(this.position, this.itemView);
        }
    }
}
