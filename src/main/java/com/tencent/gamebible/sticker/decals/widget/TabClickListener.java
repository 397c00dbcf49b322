/*
 * Moves the pager to the page that a clicked tab maps to, and tells the tab strip's reselect
 * listener when the tab's index equals the page that was already showing.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final DecalPagerSlidingTab tab;

    TabClickListener(DecalPagerSlidingTab tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes this listener is set only on Tab views; any other view throws
        // ClassCastException.
        final DecalPagerSlidingTab.Tab clickedTab = (DecalPagerSlidingTab.Tab) v;
        final int oldPosition = tab.viewPager.getCurrentItem();
        final int index = clickedTab.getIndex();
        final int newPosition = clickedTab.getStatItem();
        tab.viewPager.setCurrentItem(newPosition);
        // The check uses the item read before setCurrentItem, so with current item 2 and index 2
        // it fires onTabReselected(2).
        if (oldPosition == index && tab.reselectedListener != null) {
            tab.reselectedListener.onTabReselected(index);
        }
    }
}
