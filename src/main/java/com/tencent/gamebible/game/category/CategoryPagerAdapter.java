/*
 * Supplies one GameListFragment per category page, reading the activity's categories list for the
 * count, page titles and each page's settings. The follow tab gets a FollowGameListFragment. The
 * type 1 category also receives the top recommended game from the start intent. Every fragment
 * inherits the activity's mode.
 */
package com.tencent.gamebible.game.category;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.tencent.gamebible.global.bean.GameCategory;
import com.tencent.gamebible.jce.GameBible.TGameBriefInfo;

class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    final GameCategoryActivity activity;

    CategoryPagerAdapter(GameCategoryActivity context, FragmentManager fm) {
        super(fm);
        this.activity = context;
    }

    /**
     * Caches the fragment made for each position, so a later getItem for the same page returns the
     * same instance with its settings.
     */
    SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    @Override
    public Fragment getItem(int postion) {
        Fragment fragment = fragments.get(postion);
        if (fragment == null) {
            // The position indexes the list as setupTabs ordered it, with the follow tab (if any)
            // and then the type 1 category first.
            GameCategory category = activity.categories.get(postion);

            GameListFragment fg = null;
            // -10086 marks the followed-games tab
            if (category.type == -10086) {
                fragment = fg = new FollowGameListFragment();
            } else {
                fragment = fg = GameListFragment.newInstance(category.categoryId);
            }

            if (category.type == 1) {
                // Is null unless the activity was started with a top recommended game.
                fg.topRecommended = (TGameBriefInfo) activity.getIntent().getSerializableExtra("game_top_recommended");
            }
            // With mode 1, tapping a game returns it to the caller as a result instead of opening
            // its detail page.
            fg.mode = activity.mode;

            fragments.put(postion, fragment);
        } else {
            fragment = fragments.get(postion);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return activity.categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.categories.get(position).categoryName;
    }

}
