/*
 * Adapter for the channel list rows, holding the controller so each row's view holder can be
 * created as an inner VHImpl of it.
 */
package com.tencent.gamebible.channel;

import android.content.Context;

import com.tencent.gamebible.jce.GameBible.TSpecialSubjectPindaoInfo;
import com.tencent.gamebible.pictext.ViewHolderAdapter;

class ChannelListAdapter extends ViewHolderAdapter<TSpecialSubjectPindaoInfo> {

    final ChannelListViewController controller;

    ChannelListAdapter(ChannelListViewController controller, Context context, int resource) {
        super(context, resource);
        this.controller = controller;
    }

    @Override
    protected ViewHolder<TSpecialSubjectPindaoInfo> newViewHolder() {
        // VHImpl is an inner class, so it needs an enclosing controller instance. That lets each
        // holder read the controller's adapter and host activity.
        return controller.new VHImpl();
    }
}
