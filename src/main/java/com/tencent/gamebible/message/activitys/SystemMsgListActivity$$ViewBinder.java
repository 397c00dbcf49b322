/*
 * Binds the activity's pull-to-refresh list field by resource id, fails if that view is absent,
 * and clears the field on unbind.
 */
package com.tencent.gamebible.message.activitys;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class SystemMsgListActivity$$ViewBinder<T extends SystemMsgListActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tx, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.tx, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
