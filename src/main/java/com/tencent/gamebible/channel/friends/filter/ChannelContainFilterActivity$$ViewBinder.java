/*
 * Binds the full-screen filter activity's list view and root layout, both required, casting each
 * to the type of its target field.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelContainFilterActivity$$ViewBinder<T extends com.tencent.gamebible.channel.friends.filter.ChannelContainFilterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ka, "field 'fPullListview'");
    target.fPullListview = finder.castView(view, R.id.ka, "field 'fPullListview'");
    view = finder.findRequiredView(source, R.id.k_, "field 'cfDialogRootview'");
    // The same id k_ is cast to LinearLayout here, while the dialog variant casts it to
    // DrawerLayout, because each activity inflates its own layout.
    target.cfDialogRootview = finder.castView(view, R.id.k_, "field 'cfDialogRootview'");
  }
}
