/*
 * Runs the request behind a confirmed dialog choice: the dialog's confirm button calls onClick,
 * which sends either the admin grant or the gag request through the adapter's shared presenter and
 * callbacks.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.content.DialogInterface;

class ActionConfirmListener implements DialogInterface.OnClickListener {

    final MemberListAdapter outer;
    /**
     * Holds the dialog type from showConfirmDialog, 0 for admin and 1 for gag, not a list
     * position.
     */
    final int position;
    final MemberListAdapter.MemberViewHolder holder;

    ActionConfirmListener(MemberListAdapter outer, int position, MemberListAdapter.MemberViewHolder holder) {
        this.outer = outer;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (position) {
            case 0: // 确定设置管理员
                outer.presenter.updateMemberRole(outer.memberData.channelId, holder.info.userId, 1, outer.adminCallback);
                break;
            case 1://确定设置禁言
                outer.presenter.setMemberGag(outer.memberData.channelId, holder.info, outer.gagCallback);
                break;
        }
    }
}
