/*
 * Opens the channel filter screen for the game behind one GameFileListAdapter card, using the
 * adapter's activity and the game_id of the bound MyGameFileInfo.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.channel.friends.filter.ChannelContainFilterActivity;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

class ChannelFilterClickListener extends DebouncedClickListener {
    final GameFileListAdapter adapter;

    final MyGameFileInfo info;

    ChannelFilterClickListener(GameFileListAdapter adapter, final MyGameFileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A null info, or one without tMyGameInfo, makes the click do nothing.
        if (info != null && info.tMyGameInfo != null) {
            ChannelContainFilterActivity.start(adapter.activity, info.tMyGameInfo.game_id, 2);
        }
    }
}
