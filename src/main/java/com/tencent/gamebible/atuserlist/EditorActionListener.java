/*
 * Sends editor actions on the search box to the controller, which searches the current text and
 * always returns true, so the action counts as handled.
 */
package com.tencent.gamebible.atuserlist;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
  final SelectAtUserViewController$$ViewBinder binder;

  final SelectAtUserViewController controller;

  EditorActionListener(SelectAtUserViewController$$ViewBinder binder, SelectAtUserViewController controller) {
    this.binder = binder;
    this.controller = controller;
  }

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return controller.onEditorAction(actionId);
  }
}
