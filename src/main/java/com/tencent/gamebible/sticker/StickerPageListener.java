package com.tencent.gamebible.sticker;

import android.support.v4.view.ViewPager;

/**
 * On a page change: marks its thumbnail, lets the pager ask the new page about touches, and
 * restores that page's selected sticker.
 */
class StickerPageListener extends ViewPager.SimpleOnPageChangeListener {
    final StickerActivity activity;

    StickerPageListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectIndicator(position);
        StickerFragment fragment = activity.pagerAdapter.getCurrentStickerFragment();
        activity.stickerViewPager.setOnInterceptTouchEventListener(fragment);
        if (fragment != null) {
            fragment.resumeSelectedSticker(position);
        }
    }
}
