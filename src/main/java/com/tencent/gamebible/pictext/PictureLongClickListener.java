/*
 * Long-press handler that saves its picture through the pager adapter. It returns true, which
 * consumes the long press so no click follows it.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Picture;

class PictureLongClickListener implements View.OnLongClickListener {
    final ViewImageActivity2.PictureAdapter adapter;
    final Picture picture;

    PictureLongClickListener(ViewImageActivity2.PictureAdapter adapter, Picture picture) {
        this.adapter = adapter;
        this.picture = picture;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.savePicture(picture);
        return true;
    }
}
