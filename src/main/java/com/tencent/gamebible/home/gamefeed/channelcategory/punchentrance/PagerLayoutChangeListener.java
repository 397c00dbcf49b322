package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;

/**
 * After each layout, gives the pages the scales PunchScrollListener gives them while scrolling:
 * the page over the centre slot full size, its neighbours at 0.9.
 */
class PagerLayoutChangeListener implements View.OnLayoutChangeListener {
    final PunchEntranceListActivity activity;
    final RecyclerViewPager pager;

    PagerLayoutChangeListener(PunchEntranceListActivity activity, RecyclerViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int center = pager.getWidth() / 2;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            boolean centred = child.getLeft() <= center && child.getRight() >= center;
            child.setScaleX(centred ? 1.0F : 0.9F);
            child.setScaleY(centred ? 1.0F : 0.9F);
        }
    }
}
