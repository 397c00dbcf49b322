package com.tencent.gamebible.picture;

import android.view.View;

import com.tencent.gamebible.picture.view.PicGridAdapter;

/**
 * Grid callbacks. A check tap goes to togglePictureSelected, and a tap on the item itself (or the
 * camera item) goes to onPictureClicked.
 */
class LocalPicItemListener implements PicGridAdapter.ItemActionListener {
    final LocalPicPickerActivity activity;

    LocalPicItemListener(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckClick(int position, View v) {
        activity.togglePictureSelected(position, v);
    }

    @Override
    public void onItemClick(int position, View v) {
        activity.onPictureClicked(position, v);
    }
}
