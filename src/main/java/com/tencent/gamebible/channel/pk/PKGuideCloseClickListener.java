/*
 * Debounced close-button handler for the PK guide dialog. Each click goes to the dialog's
 * onCloseClick, and the binder that created it is only kept as a field.
 */
package com.tencent.gamebible.channel.pk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PKGuideCloseClickListener extends DebouncingOnClickListener {
    final PKGuideMasterDialog$$ViewBinder binder;
    final PKGuideMasterDialog target;

    PKGuideCloseClickListener(final PKGuideMasterDialog$$ViewBinder binder, final PKGuideMasterDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onCloseClick(view);
    }
}
