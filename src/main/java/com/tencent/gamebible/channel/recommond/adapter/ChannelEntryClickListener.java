/*
 * Handles taps on a recommended-channel header, whose tag RecChannelAdapter sets to the game id.
 * An id of 0 opens the combined channel list, any other id opens that game's detail page, and the
 * click is reported in both cases. A view with no tag does nothing.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.view.View;

import com.tencent.gamebible.channel.recommond.CombineChannelListActivity;
import com.tencent.gamebible.channel.recommond.RecommendReporter;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;

class ChannelEntryClickListener implements View.OnClickListener {
    final RecChannelAdapter adapter;

    ChannelEntryClickListener(RecChannelAdapter recChannelAdapter) {
        adapter = recChannelAdapter;
    }

    @Override
    public void onClick(final View view) {
        if (view.getTag() != null) {
            long id = (Long) view.getTag();
            if (id == 0) {
                CombineChannelListActivity.start(adapter.context);
            } else {
                GameDetailActivity.start(adapter.context, id);
            }
            RecommendReporter.reportGameClick(adapter.context, id);
        }
    }
}
