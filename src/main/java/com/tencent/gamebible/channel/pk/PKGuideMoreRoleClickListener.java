/*
 * Debounced handler for the PK guide dialog's more-role button. Each click goes to the dialog's
 * onMoreRoleClick, and the binder that created it is only kept as a field.
 */
package com.tencent.gamebible.channel.pk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PKGuideMoreRoleClickListener extends DebouncingOnClickListener {
    final PKGuideMasterDialog$$ViewBinder binder;
    final PKGuideMasterDialog target;

    PKGuideMoreRoleClickListener(final PKGuideMasterDialog$$ViewBinder binder, final PKGuideMasterDialog target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onMoreRoleClick(view);
    }
}
