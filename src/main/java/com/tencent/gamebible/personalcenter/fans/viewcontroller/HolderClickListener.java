/*
 * Forwards a debounced click on a follow row's container to that row holder's fansClick, which
 * opens the user's profile. The binder reference is only stored.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HolderClickListener extends DebouncingOnClickListener {
    final BaseFollowAdapter$FollowItemViewHolder$$ViewBinder binder;

    final BaseFollowAdapter.FollowItemViewHolder holder;

    HolderClickListener(BaseFollowAdapter$FollowItemViewHolder$$ViewBinder binder, BaseFollowAdapter.FollowItemViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.fansClick(v);
    }
}
