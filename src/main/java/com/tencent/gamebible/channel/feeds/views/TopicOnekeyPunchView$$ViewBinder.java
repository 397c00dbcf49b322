/*
 * Assigns TopicOnekeyPunchView's five fields, the counters, the large icon, the calendar and the
 * month label, from required views in its layout. A missing id makes the lookup fail with the
 * field's name, and each view is cast to the field's declared type.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicOnekeyPunchView$$ViewBinder<T extends TopicOnekeyPunchView> implements ViewBinder<T> {
  /**
   * Each pair finds the view by id in source, then casts it into the target field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ajz, "field 'tvPunchCount'");
    target.tvPunchCount = finder.castView(view, R.id.ajz, "field 'tvPunchCount'");
    view = finder.findRequiredView(source, R.id.ajx, "field 'ivPunchBigIcon'");
    target.ivPunchBigIcon = finder.castView(view, R.id.ajx, "field 'ivPunchBigIcon'");
    view = finder.findRequiredView(source, R.id.ajy, "field 'tvTodayPunchCount'");
    target.tvTodayPunchCount = finder.castView(view, R.id.ajy, "field 'tvTodayPunchCount'");
    view = finder.findRequiredView(source, R.id.ak0, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.ak0, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.ak1, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.ak1, "field 'tvMonth'");
  }
}
