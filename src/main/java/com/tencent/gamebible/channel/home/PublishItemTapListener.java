/*
 * Second debounced handler for a publish progress row, again passing the tapped view to the
 * ViewHolder's onClick.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishItemTapListener extends DebouncingOnClickListener {
    final PublishProgressViewController$PublishProgressAdapter$ViewHolder$$ViewBinder binder;
    final PublishProgressViewController.PublishProgressAdapter.ViewHolder holder;

    PublishItemTapListener(PublishProgressViewController$PublishProgressAdapter$ViewHolder$$ViewBinder binder, PublishProgressViewController.PublishProgressAdapter.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    /**
     * Called by DebouncingOnClickListener only for clicks that pass its debounce.
     */
    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
