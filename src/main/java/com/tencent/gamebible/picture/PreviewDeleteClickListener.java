/*
 * Debounced click handler that opens the delete confirmation dialog, and only when the clicked
 * view is the activity's left title button.
 */
package com.tencent.gamebible.picture;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;

class PreviewDeleteClickListener extends DebouncedClickListener {
    final PreviewImageActivity activity;

    PreviewDeleteClickListener(PreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == activity.backButton) {
            activity.showDeleteDialog();
        }
    }
}
