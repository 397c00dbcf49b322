/*
 * Relays a tap on a pager PhotoView to PhotoPagerAdapter's tapListener, passing the tapped view.
 * The tap coordinates are dropped, and nothing happens when no listener is set.
 */
package com.tencent.gamebible.picture.view;

import android.view.View;

class PhotoViewTapListener implements com.tencent.component.ui.widget.photoview.PhotoAttacher.OnViewTapListener {
    final PhotoPagerAdapter adapter;

    PhotoViewTapListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (adapter.tapListener != null) {
            adapter.tapListener.onClick(view);
        }
    }
}
