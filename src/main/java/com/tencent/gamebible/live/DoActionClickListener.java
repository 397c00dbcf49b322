/*
 * Binds the action button of an AnchorVerifyStateFragment to target.doAction().
 * DebouncingOnClickListener reduces repeated clicks in quick succession to one.
 */
package com.tencent.gamebible.live;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the action button to target.doAction().
 */
class DoActionClickListener extends DebouncingOnClickListener {
    final AnchorVerifyStateFragment$$ViewBinder binder;
    final AnchorVerifyStateFragment target;

    DoActionClickListener(AnchorVerifyStateFragment$$ViewBinder binder, AnchorVerifyStateFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.doAction();
    }
}
