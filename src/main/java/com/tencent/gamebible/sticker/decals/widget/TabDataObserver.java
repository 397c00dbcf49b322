/*
 * Rebuilds the tab strip's tabs whenever the observed adapter reports a data change or
 * invalidation, and both callbacks run the same full repopulate.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.database.DataSetObserver;

class TabDataObserver extends DataSetObserver {
    final DecalPagerSlidingTab tab;

    TabDataObserver(DecalPagerSlidingTab tab) {
        this.tab = tab;
    }

    @Override
    public void onChanged() {
        tab.populateTabs();
    }

    @Override
    public void onInvalidated() {
        tab.populateTabs();
    }
}
