/*
 * Switches visibility between a loading view and the PhotoView as an AsyncImageHolder load
 * progresses in ViewImageActivity. While loading, the loading view shows and the PhotoView is
 * hidden. On success or failure, the loading view leaves the layout and the PhotoView appears.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoView;

import unnamed.AsyncImageHolder;

class ViewImageSwitchListener implements AsyncImageHolder.AsyncImageListener {
    final View contentView;
    final ViewImageActivity.PhotoPagerAdapter holder;
    final PhotoView photoView;

    ViewImageSwitchListener(ViewImageActivity.PhotoPagerAdapter holder, View contentView, PhotoView photoView) {
        this.holder = holder;
        this.contentView = contentView;
        this.photoView = photoView;
    }

    @Override
    public void onLoadStart(AsyncImageHolder holder) {
        contentView.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the PhotoView in layout, so its size stays fixed while
        // hidden.
        photoView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadSuccess(AsyncImageHolder holder) {
        // GONE also frees the loading view's layout space.
        contentView.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFail(AsyncImageHolder holder) {
        // Failure also reveals the PhotoView, showing whatever image it already holds.
        contentView.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
    }
}
