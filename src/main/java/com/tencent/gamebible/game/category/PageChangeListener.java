/*
 * Sends a page analytics event with the selected category's id each time the category pager
 * settles on a new page. The scroll callbacks are empty.
 */
package com.tencent.gamebible.game.category;

import android.support.v4.view.ViewPager;

import unnamed.AccessReportManager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final GameCategoryActivity activity;

    PageChangeListener(GameCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the activity's categories list in the order set by setupTabs, which
        // the pager also uses.
        String category_id = String.valueOf(activity.categories.get(position).categoryId);
        AccessReportManager.getBeaconReporter().reportPageEventDetail(activity, "game_category", "game_category",
                AccessReportManager.PropertiesBuilder.create()
                        .addString("game_category_id", category_id)
                        .build());
    }
}
