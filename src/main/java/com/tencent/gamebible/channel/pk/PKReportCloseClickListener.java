/*
 * Debounced close-button handler for the PK report dialog. Each click goes to the dialog's
 * onCloseClick, and the binder that created it is only kept as a field.
 */
package com.tencent.gamebible.channel.pk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PKReportCloseClickListener extends DebouncingOnClickListener {
    final PKReportMasterDialog$$ViewBinder binder;
    final PKReportMasterDialog target;

    PKReportCloseClickListener(final PKReportMasterDialog$$ViewBinder binder, final PKReportMasterDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onCloseClick(view);
    }
}
