/*
 * Click listener for a report row: each accepted click goes to the holder's onReportLayoutClick.
 * The debouncing base ignores rapid repeat clicks.
 */
package com.tencent.gamebible.channel.pk.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportLayoutClickListener extends DebouncingOnClickListener {
  final PkReportListAdapter$PkViewHolder$$ViewBinder binder;
  final PkReportListAdapter.PkViewHolder holder;

  ReportLayoutClickListener(PkReportListAdapter$PkViewHolder$$ViewBinder binder,
      PkReportListAdapter.PkViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    this.holder.onReportLayoutClick();
  }
}
