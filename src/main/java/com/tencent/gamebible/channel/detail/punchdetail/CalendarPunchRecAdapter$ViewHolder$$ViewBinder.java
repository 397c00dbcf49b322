/*
 * Fills CalendarPunchRecAdapter.ViewHolder's seven @Bind fields from the row view by resource id.
 * findRequiredView throws when an id is absent from the row, and the quoted field name appears in
 * that error. castView casts each view to its field's declared type. divider is stored as a plain
 * View, so it needs no cast.
 */
package com.tencent.gamebible.channel.detail.punchdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class CalendarPunchRecAdapter$ViewHolder$$ViewBinder<T extends CalendarPunchRecAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the row view the ViewHolder constructor passes to ButterKnife.bind, and target is
   * that ViewHolder.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jr, "field 'puncYearLayout'");
    target.puncYearLayout = finder.castView(view, R.id.jr, "field 'puncYearLayout'");
    view = finder.findRequiredView(source, R.id.js, "field 'punchYearText'");
    target.punchYearText = finder.castView(view, R.id.js, "field 'punchYearText'");
    view = finder.findRequiredView(source, R.id.jv, "field 'punchDayText'");
    target.punchDayText = finder.castView(view, R.id.jv, "field 'punchDayText'");
    view = finder.findRequiredView(source, R.id.jx, "field 'punchCountText'");
    target.punchCountText = finder.castView(view, R.id.jx, "field 'punchCountText'");
    view = finder.findRequiredView(source, R.id.ju, "field 'punchCountLayout'");
    target.punchCountLayout = finder.castView(view, R.id.ju, "field 'punchCountLayout'");
    view = finder.findRequiredView(source, R.id.jy, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.jw, "field 'punchDetailLayout'");
    target.punchDetailLayout = finder.castView(view, R.id.jw, "field 'punchDetailLayout'");
  }
}
