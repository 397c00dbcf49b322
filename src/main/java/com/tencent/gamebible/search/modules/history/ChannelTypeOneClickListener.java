/*
 * Handles a tap on the first channel-type slot in the history header. It reports the tap with the
 * item's channel type, then opens the channel-type screen for that item's type and name.
 * showChannelTypes attaches a new listener holding the item shown in this slot each time it fills
 * the slot.
 */
package com.tencent.gamebible.search.modules.history;

import android.view.View;

import com.tencent.gamebible.channel.type.ChannelTypeActivity;
import com.tencent.gamebible.jce.GameBible.TSearchPindaoTypeItem;

class ChannelTypeOneClickListener implements View.OnClickListener {
    final HistoryController controller;
    final TSearchPindaoTypeItem item;

    ChannelTypeOneClickListener(HistoryController historyController, TSearchPindaoTypeItem tSearchPindaoTypeItem) {
        this.controller = historyController;
        this.item = tSearchPindaoTypeItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The report is sent before the new screen is started.
        this.controller.reportChannelClick(this.item);
        ChannelTypeActivity.start(this.controller.getActivity(), this.item.pindao_type, this.item.name);
    }
}
