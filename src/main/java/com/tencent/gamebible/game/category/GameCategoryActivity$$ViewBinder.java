/*
 * Connects GameCategoryActivity's two annotated fields to its layout. It finds the pager and the
 * sliding tab strip by id and casts each to its field's type. Butterknife's findRequiredView
 * raises an error naming the field when a view is missing.
 */
package com.tencent.gamebible.game.category;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.gamebible.R;

public class GameCategoryActivity$$ViewBinder<T extends GameCategoryActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.er, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.er, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.eq, "field 'slidingTabLayout'");
    target.slidingTabLayout = (SlidingTabLayout) finder.castView(view, R.id.eq, "field 'slidingTabLayout'");
  }
}
