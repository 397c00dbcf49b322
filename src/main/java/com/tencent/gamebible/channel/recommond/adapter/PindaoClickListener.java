/*
 * Opens the target of a tapped recommended-channel row, whose tag RecChannelAdapter sets to the
 * row's TRecommPindaoInfo. Type 1 starts the live room for that id and any other type opens the
 * channel home. The channel click is reported with the same id either way, and a view with no tag
 * is ignored.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.view.View;

import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.recommond.RecommendReporter;
import com.tencent.gamebible.jce.GameBible.TRecommPindaoInfo;
import com.tencent.gamebible.live.LiveRoomActivity;

class PindaoClickListener implements View.OnClickListener {
    final RecChannelAdapter adapter;

    PindaoClickListener(RecChannelAdapter recChannelAdapter) {
        adapter = recChannelAdapter;
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object != null) {
            TRecommPindaoInfo info = (TRecommPindaoInfo) object;
            if (info != null) {
                if (info.type == 1) {
                    LiveRoomActivity.start(adapter.context, info.id);
                } else {
                    ChannelHomeActivity.startChannel(adapter.context, info.id);
                }

                RecommendReporter.reportChannelClick(adapter.context, info.id);
            }
        }
    }
}
