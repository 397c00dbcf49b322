/*
 * When the banner is clicked, opens the live room for the shown record's tvId; with no record
 * loaded, the click does nothing.
 */
package com.tencent.gamebible.channel.home.live;

import android.view.View;

import com.tencent.gamebible.live.LiveRoomActivity;

class LiveRoomClickListener implements View.OnClickListener {
    final ChannelBookLiveViewHelper helper;

    LiveRoomClickListener(ChannelBookLiveViewHelper _helper) {
        helper = _helper;
    }

    @Override
    public void onClick(View v) {
        if (helper.bookInfo != null) {
            LiveRoomActivity.start(helper.mContext, helper.bookInfo.tvId);
        }
    }
}
