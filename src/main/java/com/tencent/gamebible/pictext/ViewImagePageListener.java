/*
 * Keeps the dot indicator and the activity's currentIndex in step with the selected pager page, so
 * tap handlers close the page being viewed.
 */
package com.tencent.gamebible.pictext;

import android.support.v4.view.ViewPager;

class ViewImagePageListener extends ViewPager.SimpleOnPageChangeListener {
    final ViewImageActivity activity;

    ViewImagePageListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.dotView.setCurrentDot(position);
        activity.currentIndex = position;
    }
}
