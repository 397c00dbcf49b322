/*
 * On click, calls showPicture on ViewImageActivity2 for its current index unless thumbReturned is
 * set. ViewImageShowRunnable2 sets that flag when the enter zoom starts, and ZoomCallback2 clears
 * it.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import unnamed.ConditionalLog;

class ViewImageClickListener2 implements View.OnClickListener {
    final ViewImageActivity2.PictureAdapter holder;

    ViewImageClickListener2(ViewImageActivity2.PictureAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ConditionalLog.debug(ViewImageActivity2.TAG, "onClick");
        if (!holder.activity.thumbReturned) {
            holder.activity.showPicture(holder.activity.currentIndex);
        }
    }
}
