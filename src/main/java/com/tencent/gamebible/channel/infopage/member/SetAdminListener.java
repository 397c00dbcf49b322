/*
 * Sends a role update with role value 0 at once, with no confirmation; the owner's menu uses it
 * for members who are already admins.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.view.View;

class SetAdminListener implements View.OnClickListener {
    final MemberListAdapter outer;
    final MemberListAdapter.MemberViewHolder holder;

    SetAdminListener(MemberListAdapter outer, MemberListAdapter.MemberViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        outer.presenter.updateMemberRole(outer.memberData.channelId, holder.info.userId, 0, outer.adminCallback);
    }
}
