/*
 * Binds the activity's list view: it looks up the view with id f3 in the source, failing if it is
 * absent, and casts it into the target's mListView field.
 */
package com.tencent.gamebible.channel.pk.ranking;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshRecyclerView;

public class ChannelPKRankingListActivity$$ViewBinder<T extends ChannelPKRankingListActivity> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.f3, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.f3, "field 'mListView'");
  }

}
