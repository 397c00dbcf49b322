/*
 * Feeds the activity's fragment list to a ViewPager, taking each tab title from the activity's
 * string resource array at the same position.
 */
package com.tencent.gamebible.personalcenter.myquestion;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class InterlocutionPagerAdapter extends FragmentStatePagerAdapter {

    final MyInterlocutionActivity activity;

    public InterlocutionPagerAdapter(MyInterlocutionActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects tabTitles to have at least as many entries as fragments; the activity supplies
        // two of each.
        return activity.getString(activity.tabTitles[position]);
    }
}
