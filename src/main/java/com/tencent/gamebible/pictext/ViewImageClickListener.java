/*
 * Closes the viewer at the current page when a view is clicked. Clicks are ignored while the
 * closing flag is set, which ViewImageShowRunnable does at the start of the enter zoom until
 * ViewImageZoomCallback clears it.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import unnamed.ConditionalLog;

class ViewImageClickListener implements View.OnClickListener {
    final ViewImageActivity.PhotoPagerAdapter holder;

    ViewImageClickListener(ViewImageActivity.PhotoPagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ConditionalLog.debug(ViewImageActivity.TAG, "onClick");
        if (!holder.activity.closing) {
            holder.activity.closePicture(holder.activity.currentIndex);
        }
    }
}
