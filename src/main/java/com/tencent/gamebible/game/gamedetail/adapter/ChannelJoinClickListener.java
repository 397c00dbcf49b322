/*
 * Handles taps on the join button of a GameCollectionAdapter channel row, reading the channel from
 * the button's tag. A logged-out user is sent to login, and a logged-in user sends a join request
 * through the adapter's shared channelRequester and joinCallback. Each tap on a tagged button is
 * reported as a join-button event when the context is a NamedItem.
 */
package com.tencent.gamebible.game.gamedetail.adapter;

import android.view.View;

import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

class ChannelJoinClickListener implements View.OnClickListener {
    final GameCollectionAdapter adapter;

    ChannelJoinClickListener(GameCollectionAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // The adapter clears this tag and listener on rows that are already followed, so only
        // unfollowed rows reach this code.
        if (null != v.getTag()) {
            GameDetailChannelData data = (GameDetailChannelData) v.getTag();
            if (!LoginManager.getInstance().isLoggedIn()) {
                // When the context is a NamedItem, its page name is passed to the login screen;
                // otherwise null is passed.
                if(adapter.context instanceof NamedItem) {
                    LoginActivity.start(adapter.context, ((NamedItem) adapter.context).getPageName());
                }else{
                    LoginActivity.start(adapter.context,null);
                }
            } else {
                // This check means no join request is sent for an item that is already marked as
                // followed.
                if (!data.isFollowed) {
                    adapter.channelRequester.joinChannel(data.channelId, adapter.joinCallback);
                }
            }

            // The report sits outside the login branch, so it also fires for taps by logged-out
            // users.
            if(adapter.context instanceof NamedItem) {
                AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) adapter.context,"channel_join_button",AccessReportManager.PropertiesBuilder.create()
                        .addLong("channel_id",data.channelId)
                        .addString("account_id",""+ LoginManager.getInstance().getCurrentUserId())
                        .build());
            }

        }
    }
}
