/*
 * Runs the confirmed action when the positive button of
 * SearchChannelMemberAdapter.showConfirmDialog is pressed. type is the value that
 * showConfirmDialog was called with, and it selects the requester call. holder.item names the
 * member.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final SearchChannelMemberAdapter adapter;

    final int type;

    final SearchChannelMemberAdapter.ViewHolder holder;

    ConfirmDialogListener(SearchChannelMemberAdapter adapter, int type, SearchChannelMemberAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Case 0 calls setMemberGagWithDuration with the argument 1 and adminCallback. Case 1
        // calls addAdmin with gagCallback. Any other type does nothing.
        switch (type) {
            case 0: {
                adapter.memberRequester.setMemberGagWithDuration(adapter.channelId,
                        holder.item, 1, adapter.adminCallback);
                break;
            }
            case 1: {
                adapter.memberRequester.addAdmin(adapter.channelId, holder.item, adapter.gagCallback);
                break;
            }
            default: {
                break;
            }
        }
    }
}
