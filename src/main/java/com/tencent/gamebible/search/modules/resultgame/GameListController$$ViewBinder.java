/*
 * Looks up the required more-entry view by ID in the inflated layout and stores it in the
 * controller's mMoreLayout. It then attaches GameListClickListener, so a tap calls
 * onMoreGameClick.
 */
package com.tencent.gamebible.search.modules.resultgame;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class GameListController$$ViewBinder<T extends GameListController> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.add, "field 'mMoreLayout' and method 'onMoreGameClick'");
    target.mMoreLayout = finder.castView(view, R.id.add, "field 'mMoreLayout'");
    view.setOnClickListener(new GameListClickListener(this, target));
  }
}
