/*
 * Opens the channel filter screen for one MyGameFileAdapter row's game, the same action
 * ChannelFilterClickListener takes for GameFileListAdapter cards.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.channel.friends.filter.ChannelContainFilterActivity;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

class FilterClickListener extends DebouncedClickListener {
    final MyGameFileAdapter adapter;
    final MyGameFileInfo info;

    FilterClickListener(MyGameFileAdapter adapter, final MyGameFileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (info != null && info.tMyGameInfo != null) {
            // The activity comes from the adapter's weak reference, so it is null once that
            // reference has been cleared; nothing opens when info or tMyGameInfo is null.
            ChannelContainFilterActivity.start(adapter.getActivity(), info.tMyGameInfo.game_id, 2);
        }
    }
}
