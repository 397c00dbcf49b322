/*
 * Calls addAdmin for the holder's member right away, with no confirm step, and hands the result to
 * the adapter's gagCallback.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import android.view.View;

class GagToggleListener implements View.OnClickListener {

    final SearchChannelMemberAdapter adapter;

    final SearchChannelMemberAdapter.ViewHolder holder;

    GagToggleListener(SearchChannelMemberAdapter adapter, SearchChannelMemberAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // showOperationDialog uses this listener when the member is already gagged.
        adapter.memberRequester.addAdmin(adapter.channelId, holder.item, adapter.gagCallback);
    }
}
