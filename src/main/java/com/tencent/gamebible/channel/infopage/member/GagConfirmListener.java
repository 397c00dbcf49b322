/*
 * Opens the adapter's gag confirmation dialog, type 1, for the row in holder; the request is sent
 * only once the dialog is confirmed.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.view.View;

class GagConfirmListener implements View.OnClickListener {
    final MemberListAdapter outer;
    final MemberListAdapter.MemberViewHolder holder;

    GagConfirmListener(MemberListAdapter outer, MemberListAdapter.MemberViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        outer.showConfirmDialog(holder, 1);
    }
}
