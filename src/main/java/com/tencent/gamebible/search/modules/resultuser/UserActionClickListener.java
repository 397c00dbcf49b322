/*
 * Forwards a debounced click on a user row's container to that row holder's userAction, which
 * opens the user's page.
 */
package com.tencent.gamebible.search.modules.resultuser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserActionClickListener extends DebouncingOnClickListener {
  final UserListAdapter$UserViewHolder$$ViewBinder binder;
  final UserListAdapter.UserViewHolder holder;

  UserActionClickListener(UserListAdapter$UserViewHolder$$ViewBinder binder,
      UserListAdapter.UserViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.userAction(view);
  }
}
