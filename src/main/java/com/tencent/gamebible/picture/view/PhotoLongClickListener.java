/*
 * On a long press of a pager photo, this starts PictureSaveHelper.downloadAndSave with the view's
 * context and the path captured at bind time. Returning false leaves the event unconsumed.
 */
package com.tencent.gamebible.picture.view;

import android.view.View;

class PhotoLongClickListener implements View.OnLongClickListener {
    final PhotoPagerAdapter adapter;
    final String path;

    PhotoLongClickListener(PhotoPagerAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public boolean onLongClick(View v) {
        new PictureSaveHelper().downloadAndSave(v.getContext(), path);
        return false;
    }
}
