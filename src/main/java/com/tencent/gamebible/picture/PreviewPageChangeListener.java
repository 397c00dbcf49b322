/*
 * Keeps the preview's title counter and dot indicator in step with the pager.
 */
package com.tencent.gamebible.picture;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final PreviewImageActivity activity;

    PreviewPageChangeListener(PreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly during a drag with the first page currently shown, so the counter can
        // change before any page is selected.
        activity.updateTitle(position);
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateTitle(position);
        activity.dotView.setCurrentDot(position);
    }
}
