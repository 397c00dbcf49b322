/*
 * Opens ChannelContainFilterActivity for the game of a tapped row, with argument 2. The row's
 * LabelInfo comes from view tag 2, which ConfigGameFileAdapter.getView sets on each bind, so one
 * listener serves all rows; a row with no tagged item does nothing.
 */
package com.tencent.gamebible.personalcenter.nogamefile;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.channel.friends.filter.ChannelContainFilterActivity;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

/**
 * 每个游戏item的click事件回调
 *
 */
class ItemClickListener extends DebouncedClickListener {
    final ConfigGameFileAdapter adapter;
    
    ItemClickListener(ConfigGameFileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        LabelInfo labelInfo = (LabelInfo) ViewTagUtils.getTag(v, 2);
        if (labelInfo != null) {
            ChannelContainFilterActivity.start(adapter.getActivity(), labelInfo.gameId, 2);
        }
    }
}
