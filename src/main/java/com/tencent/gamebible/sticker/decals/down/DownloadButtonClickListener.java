/*
 * Routes each debounced click to the button's startDownload, so the button alone decides what a
 * press does.
 */
package com.tencent.gamebible.sticker.decals.down;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;

class DownloadButtonClickListener extends DebouncedClickListener {

    final DecalsDownloadBtn button;

    DownloadButtonClickListener(DecalsDownloadBtn btn) {
        button = btn;
    }

    @Override
    public void onDebouncedClick(View v) {
        button.startDownload();
    }
}
