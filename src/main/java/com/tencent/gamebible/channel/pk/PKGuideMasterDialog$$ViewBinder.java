/*
 * Binds the six views that PKGuideMasterDialog expects. Three of them get click listeners that
 * call onMoreRoleClick, onSetTaskClick and onCloseClick on the dialog. Every lookup is required,
 * so a layout without one of these IDs fails at bind time.
 */
package com.tencent.gamebible.channel.pk;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

// Generated code from Butter Knife. Do not modify!
public class PKGuideMasterDialog$$ViewBinder<T extends com.tencent.gamebible.channel.pk.PKGuideMasterDialog> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.a8i, "field 'vMoreRole' and method 'onMoreRoleClick'");
    // The field is typed View, so the found view is assigned without a cast.
    target.vMoreRole = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a double tap runs the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMoreRoleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.a8c, "field 'vRuleContainer'");
    // castView checks the view against the field's declared type and reports the named field if it
    // does not match.
    target.vRuleContainer = finder.castView(view, R.id.a8c, "field 'vRuleContainer'");
    view = finder.findRequiredView(source, R.id.a8j, "field 'vTodayOpponectIcon'");
    target.vTodayOpponectIcon = finder.castView(view, R.id.a8j, "field 'vTodayOpponectIcon'");
    view = finder.findRequiredView(source, R.id.a8k, "field 'vTodayOpponent'");
    target.vTodayOpponent = finder.castView(view, R.id.a8k, "field 'vTodayOpponent'");
    // The same view object receives both the field and the click handler.
    view = finder.findRequiredView(source, R.id.a8l, "field 'vSetTask' and method 'onSetTaskClick'");
    target.vSetTask = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSetTaskClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.a8m, "field 'vClose' and method 'onCloseClick'");
    target.vClose = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCloseClick(p0);
        }
      });
  }
}
