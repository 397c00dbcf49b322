/*
 * Centres a tab in the tab bar with a smooth scroll, then clears the bar's pending-runnable field.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.view.View;

/**
 * Scrolls the tab bar so the given tab stands in its middle.
 */
class ScrollToTabRunnable implements Runnable {
    final DecalPagerSlidingTab tabBar;
    final View tabView;

    ScrollToTabRunnable(DecalPagerSlidingTab tabBar, View tabView) {
        this.tabBar = tabBar;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        if (tabView != null) {
            // A tab at left 500 and width 100, in a bar 400 wide, scrolls to 500 - 150 = 350.
            int scrollPos = tabView.getLeft() - (tabBar.getWidth() - tabView.getWidth()) / 2;
            tabBar.smoothScrollTo(scrollPos, 0);
        }
        tabBar.scrollRunnable = null;
    }
}
