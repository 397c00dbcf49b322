/*
 * Debounced click handler that forwards a tap to its AssociaViewHolder's searchAction; it also
 * holds the binder that created it.
 */
package com.tencent.gamebible.search.modules.association;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssociaViewHolderClickListener extends DebouncingOnClickListener {
    final AssociaAdapter$AssociaViewHolder$$ViewBinder binder;

    final AssociaAdapter.AssociaViewHolder holder;

    AssociaViewHolderClickListener(AssociaAdapter$AssociaViewHolder$$ViewBinder binder, AssociaAdapter.AssociaViewHolder target) {
        super();
        this.binder = binder;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Reached only after the debounce check in DebouncingOnClickListener lets the click
        // through.
        holder.searchAction(view);
    }
}
