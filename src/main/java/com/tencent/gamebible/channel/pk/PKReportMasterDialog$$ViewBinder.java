/*
 * Binds the seven views that PKReportMasterDialog expects. Click listeners on the rank text, the
 * set-task view and the close view call onCurrentRankClick, onSetTaskClick and onCloseClick on the
 * dialog. Every lookup is required, so a layout without one of these IDs fails at bind time.
 */
package com.tencent.gamebible.channel.pk;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

// Generated code from Butter Knife. Do not modify!
public class PKReportMasterDialog$$ViewBinder<T extends com.tencent.gamebible.channel.pk.PKReportMasterDialog> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.a93, "field 'vVictoryChannelIcon'");
    target.vVictoryChannelIcon = finder.castView(view, R.id.a93, "field 'vVictoryChannelIcon'");
    view = finder.findRequiredView(source, R.id.ov, "field 'vCurrentPoint'");
    target.vCurrentPoint = finder.castView(view, R.id.ov, "field 'vCurrentPoint'");
    view = finder.findRequiredView(source, R.id.a94, "field 'vCurrentRank' and method 'onCurrentRankClick'");
    // The field gets the cast TextView, while the listener is attached to the same object through
    // the uncast reference.
    target.vCurrentRank = finder.castView(view, R.id.a94, "field 'vCurrentRank'");
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so the ranking screen opens once per double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCurrentRankClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.a96, "field 'vTodayOpponent'");
    target.vTodayOpponent = finder.castView(view, R.id.a96, "field 'vTodayOpponent'");
    view = finder.findRequiredView(source, R.id.a8l, "field 'vSetTask' and method 'onSetTaskClick'");
    // Typed View, so assigned with no cast before its listener is set.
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
    // The close handler calls cancel on the dialog rather than dismiss.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCloseClick(p0);
        }
      });
    // Typed as ChannelIconImageView, so castView fails if the layout holds a different view type
    // under this ID.
    view = finder.findRequiredView(source, R.id.oj, "field 'channelIcon'");
    target.channelIcon = finder.castView(view, R.id.oj, "field 'channelIcon'");
  }
}
