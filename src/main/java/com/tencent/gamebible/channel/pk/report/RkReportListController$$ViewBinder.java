/*
 * Binds the five required header views of the report into RkReportListController's fields by id:
 * date, content, total, remaining text and circular progress. The source is the header view the
 * controller inflates, so each id must exist in that header layout. Otherwise findRequiredView
 * throws with the field's description.
 */
package com.tencent.gamebible.channel.pk.report;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class RkReportListController$$ViewBinder<T extends RkReportListController> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a8v, "field 'mReportDateTxt'");
    target.mReportDateTxt = finder.castView(view, R.id.a8v, "field 'mReportDateTxt'");
    view = finder.findRequiredView(source, R.id.a8q, "field 'mReportContentTxt'");
    target.mReportContentTxt = finder.castView(view, R.id.a8q, "field 'mReportContentTxt'");
    view = finder.findRequiredView(source, R.id.a8t, "field 'mReportTotalTxt'");
    target.mReportTotalTxt = finder.castView(view, R.id.a8t, "field 'mReportTotalTxt'");
    view = finder.findRequiredView(source, R.id.a8u, "field 'mReportLeftTxt'");
    target.mReportLeftTxt = finder.castView(view, R.id.a8u, "field 'mReportLeftTxt'");
    // castView returns the declared field type, so the view with id a8s must be a
    // CircleProgressView.
    view = finder.findRequiredView(source, R.id.a8s, "field 'mReportProgress'");
    target.mReportProgress = finder.castView(view, R.id.a8s, "field 'mReportProgress'");
  }
}
