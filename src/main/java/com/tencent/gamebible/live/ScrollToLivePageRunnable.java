/*
 * Moves the live dialog's pager to page 2 without animation and calls setScanScroll(false) on it.
 * LiveDialogFragment posts this after the first live agenda arrives.
 */
package com.tencent.gamebible.live;

/**
 * 滑动到第三页<p/>
 */
class ScrollToLivePageRunnable implements  Runnable{
    final LiveDialogFragment fragment;

    ScrollToLivePageRunnable(LiveDialogFragment liveDialogFragment) {
        fragment = liveDialogFragment;
    }

    @Override
    public void run()
    {
        fragment.viewPager.setCurrentItem(2, false);
        fragment.viewPager.setScanScroll(false);
    }
}
