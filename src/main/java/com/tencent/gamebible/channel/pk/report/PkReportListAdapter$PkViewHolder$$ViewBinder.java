/*
 * Binds one PK report row into a PkViewHolder. Six required views are found by id and cast into
 * the holder's fields. The row layout also gets a ReportLayoutClickListener, which sends clicks to
 * the holder's onReportLayoutClick.
 */
package com.tencent.gamebible.channel.pk.report;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PkReportListAdapter$PkViewHolder$$ViewBinder<T extends PkReportListAdapter.PkViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing layout view reports
    // both.
    view = finder.findRequiredView(source, R.id.a8w, "field 'reportLayout' and method 'onReportLayoutClick'");
    target.reportLayout = finder.castView(view, R.id.a8w, "field 'reportLayout'");
    // The listener keeps the holder, so a click uses whatever pindaoId the holder holds at click
    // time, not its value at bind time.
    view.setOnClickListener(new ReportLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.a8x, "field 'pkGameLogo'");
    target.pkGameLogo = finder.castView(view, R.id.a8x, "field 'pkGameLogo'");
    view = finder.findRequiredView(source, R.id.a8y, "field 'pkGameTitle'");
    target.pkGameTitle = finder.castView(view, R.id.a8y, "field 'pkGameTitle'");
    view = finder.findRequiredView(source, R.id.a8z, "field 'pkGameTaskOne'");
    target.pkGameTaskOne = finder.castView(view, R.id.a8z, "field 'pkGameTaskOne'");
    view = finder.findRequiredView(source, R.id.a90, "field 'pkGameTaskTwo'");
    target.pkGameTaskTwo = finder.castView(view, R.id.a90, "field 'pkGameTaskTwo'");
    view = finder.findRequiredView(source, R.id.a91, "field 'pkGameResultImg'");
    target.pkGameResultImg = finder.castView(view, R.id.a91, "field 'pkGameResultImg'");
  }
}
