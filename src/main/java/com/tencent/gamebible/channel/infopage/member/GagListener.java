/*
 * Sends the gag request at once, with no confirmation; the menu uses it for members who are
 * already gagged, and GagCallback flips the local flag on success.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.view.View;

class GagListener implements View.OnClickListener {
    final MemberListAdapter outer;
    final MemberListAdapter.MemberViewHolder holder;

    GagListener(MemberListAdapter outer, MemberListAdapter.MemberViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        outer.presenter.setMemberGag(outer.memberData.channelId, holder.info, outer.gagCallback);
    }
}
