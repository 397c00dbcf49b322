/*
 * Puts the picker grid adapter into placeholder mode while the grid is flinging and takes it out
 * afterwards.
 */
package com.tencent.gamebible.picture;

import android.widget.AbsListView;

class LocalPicScrollListener implements AbsListView.OnScrollListener {
    final LocalPicPickerActivity activity;

    LocalPicScrollListener(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For idle or touch scrolling, placeholder mode is turned off and notifyDataSetChanged
        // rebinds the visible cells under the normal mode.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            activity.pictureAdapter.setPlaceholderMode(true);
        } else {
            activity.pictureAdapter.setPlaceholderMode(false);
            activity.pictureAdapter.notifyDataSetChanged();
        }
    }
}
