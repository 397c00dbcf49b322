/*
 * Butter Knife debounced click listener that forwards each accepted click to the progress row
 * holder's onClick. The superclass drops clicks that arrive in quick succession, so double taps do
 * not fire twice.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishViewHolderClickListener extends DebouncingOnClickListener {
    final PictextPublishProgressViewController.PublishProgressAdapter.ViewHolder holder;
    final PictextPublishProgressViewController$PublishProgressAdapter$ViewHolder$$ViewBinder binder;

    PublishViewHolderClickListener(PictextPublishProgressViewController$PublishProgressAdapter$ViewHolder$$ViewBinder binder, PictextPublishProgressViewController.PublishProgressAdapter.ViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
