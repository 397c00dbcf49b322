/*
 * Handles a tap on a row of the channel recycler list by only logging, and only when the adapter
 * holds a non-null channel at the bound position; it opens nothing.
 */
package com.tencent.gamebible.personalcenter.channel.otherchannel;

import android.view.View;

import unnamed.Logger2;

class ChannelRecyclerClickListener implements View.OnClickListener {

    final OtherPersonChannelViewController.ChannelRecyclerAdapter adapter;
    final int position;

    ChannelRecyclerClickListener(OtherPersonChannelViewController.ChannelRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.channels.get(position) != null) {
            Logger2.log("holder.itemView onClick");
        }
    }
}
