/*
 * Opens the adapter's admin confirmation dialog, type 0, for the row in holder; the role update is
 * sent only after the user confirms it.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.view.View;

class SetAdminConfirmListener implements View.OnClickListener {
    final MemberListAdapter outer;
    final MemberListAdapter.MemberViewHolder holder;

    SetAdminConfirmListener(MemberListAdapter outer, MemberListAdapter.MemberViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        outer.showConfirmDialog(holder, 0);
    }
}
