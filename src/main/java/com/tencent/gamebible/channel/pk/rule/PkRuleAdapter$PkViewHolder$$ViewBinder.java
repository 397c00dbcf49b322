/*
 * Fills a rule row holder's container and text fields from the row's view tree. Each view is
 * looked up by id and cast to the field's type, and a missing view makes the required lookup fail
 * rather than leave a field null.
 */
package com.tencent.gamebible.channel.pk.rule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PkRuleAdapter$PkViewHolder$$ViewBinder<T extends PkRuleAdapter.PkViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a98, "field 'container'");
    target.container = finder.castView(view, R.id.a98, "field 'container'");
    view = finder.findRequiredView(source, R.id.a9_, "field 'pkRuleContentTx'");
    target.pkRuleContentTx = finder.castView(view, R.id.a9_, "field 'pkRuleContentTx'");
  }
}
