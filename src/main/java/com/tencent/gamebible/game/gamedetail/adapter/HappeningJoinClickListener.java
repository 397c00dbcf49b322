/*
 * Handles taps on the action button of HappeningChannelAdapter rows, reading the item from the
 * button tag. Live items open their room at once, with no login check and no report. Other items
 * take the join path: a logged-out user is sent to login, and a logged-in user joins an unfollowed
 * channel through the adapter's requester and callback. The tap is then reported when the context
 * is a NamedItem.
 */
package com.tencent.gamebible.game.gamedetail.adapter;

import android.view.View;

import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;
import com.tencent.gamebible.live.LiveRoomActivity;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

class HappeningJoinClickListener implements View.OnClickListener {
    final HappeningChannelAdapter adapter;

    HappeningJoinClickListener(HappeningChannelAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // Followed channel rows carry a null tag, so taps on them do nothing.
        if (null != v.getTag()) {
            GameDetailChannelData data = (GameDetailChannelData) v.getTag();

            // The type is checked first, so a tap on a live item never reaches the login or join
            // code.
            if(data.type ==GameDetailChannelData.TYPE_LIVE){
                LiveRoomActivity.start(adapter.context,data.channelId);
            }else {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    // When the context is a NamedItem, its page name is passed to the login
                    // screen; otherwise null is passed.
                    if(adapter.context instanceof NamedItem) {
                        LoginActivity.start(adapter.context, ((NamedItem) adapter.context).getPageName());
                    }else{
                        LoginActivity.start(adapter.context,null);
                    }
                } else {
                    // No join request is sent for an item already marked as followed.
                    if (!data.isFollowed) {
                        adapter.channelRequester.joinChannel(data.channelId, adapter.joinCallback);
                    }
                }

                // The report sits outside the login branch, so it also fires for taps by
                // logged-out users.
                if(adapter.context instanceof NamedItem) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) adapter.context,"channel_join_button",AccessReportManager.PropertiesBuilder.create()
                            .addLong("channel_id",data.channelId)
                            .addString("account_id",""+ LoginManager.getInstance().getCurrentUserId())
                            .build());
                }
            }
        }
    }
}
