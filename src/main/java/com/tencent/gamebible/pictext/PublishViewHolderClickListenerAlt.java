/*
 * Butter Knife debounced click listener that forwards each accepted click to the progress row
 * holder's onClick. It is identical in behaviour to PublishViewHolderClickListener, so the binder
 * can attach it to a second view of the same row.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishViewHolderClickListenerAlt extends DebouncingOnClickListener {
    final PictextPublishProgressViewController.PublishProgressAdapter.ViewHolder holder;
    final PictextPublishProgressViewController$PublishProgressAdapter$ViewHolder$$ViewBinder binder;

    PublishViewHolderClickListenerAlt(PictextPublishProgressViewController$PublishProgressAdapter$ViewHolder$$ViewBinder binder, PictextPublishProgressViewController.PublishProgressAdapter.ViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
