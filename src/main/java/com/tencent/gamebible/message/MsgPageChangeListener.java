package com.tencent.gamebible.message;

import android.support.v4.view.ViewPager;

class MsgPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MsgTabFragment owner;

    MsgPageChangeListener(MsgTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // The inner chat and interactive pages, not the home tab selection.
        owner.selectPage(position);
    }
}
