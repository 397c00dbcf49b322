/*
 * Fills PunchRecordListAdapter.ViewHolder's nine @Bind fields from the row view by resource id.
 * findRequiredView throws when an id is absent from the row, naming the quoted field in the error.
 * castView casts each view to its field's declared type, and divider stays a plain View. Ids jr,
 * js, jv, jw, jx and jy are also bound by the calendar row binder.
 */
package com.tencent.gamebible.channel.detail.punchdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PunchRecordListAdapter$ViewHolder$$ViewBinder<T extends PunchRecordListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind; fields are filled in order, so a missing id
   * throws before any later field is set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jr, "field 'puncYearLayout'");
    target.puncYearLayout = finder.castView(view, R.id.jr, "field 'puncYearLayout'");
    view = finder.findRequiredView(source, R.id.js, "field 'punchYearText'");
    target.punchYearText = finder.castView(view, R.id.js, "field 'punchYearText'");
    view = finder.findRequiredView(source, R.id.jv, "field 'punchDayText'");
    target.punchDayText = finder.castView(view, R.id.jv, "field 'punchDayText'");
    view = finder.findRequiredView(source, R.id.aa4, "field 'punchTimeText'");
    target.punchTimeText = finder.castView(view, R.id.aa4, "field 'punchTimeText'");
    view = finder.findRequiredView(source, R.id.aa6, "field 'punchDetailText'");
    target.punchDetailText = finder.castView(view, R.id.aa6, "field 'punchDetailText'");
    view = finder.findRequiredView(source, R.id.aa5, "field 'loactionIcon'");
    target.loactionIcon = finder.castView(view, R.id.aa5, "field 'loactionIcon'");
    view = finder.findRequiredView(source, R.id.jw, "field 'punchDetailLayout'");
    target.punchDetailLayout = finder.castView(view, R.id.jw, "field 'punchDetailLayout'");
    view = finder.findRequiredView(source, R.id.jx, "field 'punchCountText'");
    target.punchCountText = finder.castView(view, R.id.jx, "field 'punchCountText'");
    view = finder.findRequiredView(source, R.id.jy, "field 'divider'");
    target.divider = view;
  }
}
