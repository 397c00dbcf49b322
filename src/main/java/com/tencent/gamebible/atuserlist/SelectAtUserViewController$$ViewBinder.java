/*
 * Binds the at-user controller's views by id. The search box gets both the editor-action listener
 * and the text watcher, the list view is stored, and the action view gets a debounced click
 * listener. Every lookup is required, so a missing id fails with the quoted field or method name.
 */
package com.tencent.gamebible.atuserlist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class SelectAtUserViewController$$ViewBinder<T extends SelectAtUserViewController> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a4p, "field 'editText', method 'onEditorAction', and method 'afterTextChanged'");
    target.editText = finder.castView(view, R.id.a4p, "field 'editText'");
    ((TextView) view).setOnEditorActionListener(
      new EditorActionListener(this, target));
    ((TextView) view).addTextChangedListener(
      new SearchTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.dx, "field 'listView'");
    target.listView = finder.castView(view, R.id.dx, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sn, "method 'action'");
    view.setOnClickListener(
      new ActionClickListener(this, target));
  }
}
