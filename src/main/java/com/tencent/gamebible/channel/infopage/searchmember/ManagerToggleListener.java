/*
 * Calls setMemberGagWithDuration for the holder's member right away, with the argument 0, and
 * hands the result to the adapter's adminCallback.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import android.view.View;

class ManagerToggleListener implements View.OnClickListener {

    final SearchChannelMemberAdapter adapter;

    final SearchChannelMemberAdapter.ViewHolder holder;

    ManagerToggleListener(SearchChannelMemberAdapter adapter, SearchChannelMemberAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // showOperationDialog uses this listener when the member is already a manager.
        adapter.memberRequester.setMemberGagWithDuration(adapter.channelId,
                holder.item, 0, adapter.adminCallback);
    }
}
