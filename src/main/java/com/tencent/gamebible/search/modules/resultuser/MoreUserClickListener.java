/*
 * Forwards a debounced click to UserListController.onMoreUserClick, passing the clicked view
 * along.
 */
package com.tencent.gamebible.search.modules.resultuser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreUserClickListener extends DebouncingOnClickListener {
  final UserListController$$ViewBinder binder;
  final UserListController controller;

  MoreUserClickListener(UserListController$$ViewBinder binder, UserListController controller) {
    this.binder = binder;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onMoreUserClick(view);
  }
}
