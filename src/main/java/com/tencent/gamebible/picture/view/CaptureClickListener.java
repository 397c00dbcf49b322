/*
 * Forwards a click on the picture grid's capture overlay to PicGridAdapter's ItemActionListener as
 * onItemClick. It passes the position and row view fixed when the row was bound, and does nothing
 * when no listener is set.
 */
package com.tencent.gamebible.picture.view;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
    final PicGridAdapter adapter;
    final int position;
    final View itemView;

    CaptureClickListener(PicGridAdapter adapter, int position, View itemView) {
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
