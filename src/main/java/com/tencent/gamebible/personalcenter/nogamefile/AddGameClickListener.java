/*
 * Handles a debounced tap on a game card's add button. When the card has an item, it opens
 * ChannelContainFilterActivity for that item's game id, with argument 2, from the adapter's
 * activity.
 */
package com.tencent.gamebible.personalcenter.nogamefile;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.channel.friends.filter.ChannelContainFilterActivity;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

import unnamed.AccessReportManager;

/**
 * 添加游戏点击事件回调
 * 
 */

class AddGameClickListener extends DebouncedClickListener {
    final ConfigGameFileAdapter adapter;
    final LabelInfo info;

    AddGameClickListener(ConfigGameFileAdapter adapter, LabelInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (info != null) {
            ChannelContainFilterActivity.start(adapter.getActivity(), info.gameId, 2);
        }
        // The beacon event is reported even when info is null, so every accepted tap is counted.
        AccessReportManager.getBeaconReporter().reportCustomEvent("self", "game_archive_card_add");
    }
}
