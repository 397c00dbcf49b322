/*
 * Text watcher for the search box. It ignores the before and on-change events and only passes the
 * finished edit to the controller, which delays the search until typing pauses.
 */
package com.tencent.gamebible.atuserlist;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
  final SelectAtUserViewController$$ViewBinder binder;

  final SelectAtUserViewController controller;

  SearchTextWatcher(SelectAtUserViewController$$ViewBinder binder, SelectAtUserViewController controller) {
    this.binder = binder;
    this.controller = controller;
  }

  @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override public void afterTextChanged(Editable editable) {
    controller.afterTextChanged(editable);
  }
}
