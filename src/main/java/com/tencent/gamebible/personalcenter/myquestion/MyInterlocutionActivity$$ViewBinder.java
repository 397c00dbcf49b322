package com.tencent.gamebible.personalcenter.myquestion;

import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.gamebible.R;

public class MyInterlocutionActivity$$ViewBinder<T extends MyInterlocutionActivity> implements ViewBinder<T> {

  /**
   * Both views are required. If er or eq is missing from the source, binding fails instead of
   * leaving the field null.
   */
  @Override public void bind(Finder finder, final T target, Object source) {

    // View binding for field with ID er. This will be assigned to a field named `viewPager`.
    target.viewPager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.er, "field 'viewPager'"), R.id.er, "field 'viewPager'");
    // View binding for field with ID eq. This will be assigned to a field named `slidingTabLayout`.
    target.slidingTabLayout = (SlidingTabLayout) finder.castView(finder.findRequiredView(source, R.id.eq, "field 'slidingTabLayout'"), R.id.eq, "field 'slidingTabLayout'");
  }

}
