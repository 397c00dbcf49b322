/*
 * Forwards debounced clicks on the bound action view to the controller's action method, which
 * finishes the host activity.
 */
package com.tencent.gamebible.atuserlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListener extends DebouncingOnClickListener {
  final SelectAtUserViewController$$ViewBinder binder;

  final SelectAtUserViewController controller;

  ActionClickListener(SelectAtUserViewController$$ViewBinder binder, SelectAtUserViewController controller) {
    this.binder = binder;
    this.controller = controller;
  }

  @Override public void doClick(View view) {
    controller.action();
  }
}
