/*
 * Fills VHImpl's six view fields from an item view and wires the follow button. findRequiredView
 * looks up each id and fails with an error naming the field; castView casts the view to the
 * field's type. The button gets a GotoChatClickListener bound to this target, so a click runs
 * target.gotoChat().
 */
package com.tencent.gamebible.master;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TalentListViewController$VHImpl$$ViewBinder<T extends TalentListViewController.VHImpl> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a1o, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.a1o, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.a1q, "field 'brief'");
    target.brief = finder.castView(view, R.id.a1q, "field 'brief'");
    view = finder.findRequiredView(source, R.id.on, "field 'rank'");
    target.rank = finder.castView(view, R.id.on, "field 'rank'");
    view = finder.findRequiredView(source, R.id.a1m, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.a1m, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.a1p, "field 'tag'");
    target.tag = finder.castView(view, R.id.a1p, "field 'tag'");
    // The found view is kept in view after the cast, because the listener below is attached to it.
    view = finder.findRequiredView(source, R.id.y_, "field 'btnFollow' and method 'gotoChat'");
    target.btnFollow = finder.castView(view, R.id.y_, "field 'btnFollow'");
    // Each bind call sets a new listener, which replaces any earlier one on that view.
    view.setOnClickListener(new GotoChatClickListener(this, target));
  }
}
