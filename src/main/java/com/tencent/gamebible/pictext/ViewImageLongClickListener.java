/*
 * On a long press, opens the adapter's save dialog for the picture bound to this listener.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Picture;

class ViewImageLongClickListener implements View.OnLongClickListener {
    final ViewImageActivity.PhotoPagerAdapter holder;
    final Picture picture;

    ViewImageLongClickListener(ViewImageActivity.PhotoPagerAdapter holder, Picture picture) {
        this.holder = holder;
        this.picture = picture;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.showSaveDialog(picture);
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }
}
