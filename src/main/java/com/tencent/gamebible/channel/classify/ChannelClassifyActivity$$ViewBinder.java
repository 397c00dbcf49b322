/*
 * Copies three views from the inflated layout into ChannelClassifyActivity's package-visible
 * fields when ButterKnife.bind(this) runs in its onCreate.
 */
package com.tencent.gamebible.channel.classify;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.gamebible.R;

public class ChannelClassifyActivity$$ViewBinder<T extends com.tencent.gamebible.channel.classify.ChannelClassifyActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each required lookup fails with the quoted field name in its message if the id is absent
    // from the layout, and castView then narrows the view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.er, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.er, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.eq, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.eq, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.es, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.es, "field 'emptyLayout'");
  }
}
