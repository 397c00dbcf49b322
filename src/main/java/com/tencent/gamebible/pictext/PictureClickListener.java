/*
 * Passes the path of the picture bound at construction to the adapter's saveToGallery when the
 * view is clicked.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Picture;

class PictureClickListener implements View.OnClickListener {
    final ViewImageActivity.PhotoPagerAdapter holder;
    final Picture picture;

    PictureClickListener(ViewImageActivity.PhotoPagerAdapter holder, Picture picture) {
        this.holder = holder;
        this.picture = picture;
    }

    @Override
    public void onClick(View v) {
        // Uses the captured Picture, not whichever page is selected now.
        holder.saveToGallery(picture.path);
    }
}
