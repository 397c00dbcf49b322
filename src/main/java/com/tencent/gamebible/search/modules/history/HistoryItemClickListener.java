/*
 * Forwards a tap on a history row to that row holder's searchAction. It extends ButterKnife's
 * debouncing listener, which calls doClick only for the taps it lets through, so quick repeated
 * taps do not start several searches.
 */
package com.tencent.gamebible.search.modules.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryItemClickListener extends DebouncingOnClickListener {
    final HistoryAdapter$ViewHolder$$ViewBinder binder;
    final HistoryAdapter.ViewHolder holder;

    HistoryItemClickListener(HistoryAdapter$ViewHolder$$ViewBinder historyAdapterViewHolderBinder, HistoryAdapter.ViewHolder viewHolder) {
        this.binder = historyAdapterViewHolderBinder;
        this.holder = viewHolder;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.holder.searchAction(view);
    }
}
