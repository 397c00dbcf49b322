/*
 * Debounced handler for the PK report dialog's current-rank button. Each click goes to the
 * dialog's onCurrentRankClick, and the binder that created it is only kept as a field.
 */
package com.tencent.gamebible.channel.pk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PKReportCurrentRankClickListener extends DebouncingOnClickListener {
    final PKReportMasterDialog$$ViewBinder binder;
    final PKReportMasterDialog target;

    PKReportCurrentRankClickListener(final PKReportMasterDialog$$ViewBinder binder, final PKReportMasterDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onCurrentRankClick(view);
    }
}
