/*
 * Binds the "more channels" layout and its title TextView into ChannelListController. Clicks on
 * the layout are routed through MoreChannelClickListener to onMoreChannelClick.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelListController$$ViewBinder<T extends ChannelListController> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Required view; binding throws if the "more" layout lacks this id.
    view = finder.findRequiredView(source, R.id.add, "field 'mMoreLayout' and method 'onMoreChannelClick'");
    target.mMoreLayout = finder.castView(view, R.id.add, "field 'mMoreLayout'");
    view.setOnClickListener(new MoreChannelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ade, "field 'mSearchFootTitle'");
    target.mSearchFootTitle = finder.castView(view, R.id.ade, "field 'mSearchFootTitle'");
  }
}
