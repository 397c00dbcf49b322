/*
 * Keeps ViewImageActivity2's dot indicator and currentIndex in step with the pager. It also sets
 * pendingFinish once any page after the first is selected.
 */
package com.tencent.gamebible.pictext;

import android.support.v4.view.ViewPager;

class ViewImagePageListener2 extends ViewPager.SimpleOnPageChangeListener {
    final ViewImageActivity2 activity;

    ViewImagePageListener2(ViewImageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.dotView.setCurrentDot(position);
        activity.currentIndex = position;
        // Returning to page 0 leaves the flag alone; once true, it is never cleared here.
        if (position > 0 && !activity.pendingFinish) {
            activity.pendingFinish = true;
        }
    }
}
