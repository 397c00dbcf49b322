/*
 * Binds the rule activity's list field to its view. The view is looked up by id in the source and
 * cast to the field's type, and the required lookup fails if the view is absent.
 */
package com.tencent.gamebible.channel.pk.rule;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class ChannelPKRuleActivity$$ViewBinder<T extends ChannelPKRuleActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.f4, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.f4, "field 'mListView'");
  }
}
