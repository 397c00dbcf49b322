/*
 * Debounced banner button that toggles a program subscription through AgendaManager and reports a
 * beacon event with the user, channel and host ids. It acts only while a record is loaded and the
 * channel's show-girl switch is off. The outcome comes back through SubscribeCallback.
 */
package com.tencent.gamebible.channel.home.live;

import android.view.View;

import java.util.Properties;

import unnamed.AccessReportManager;
import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.live.agenda.AgendaManager;
import com.tencent.gamebible.login.LoginManager;

class SubscribeClickListener extends DebouncedClickListener {
    final ChannelBookLiveViewHelper helper;

    SubscribeClickListener(ChannelBookLiveViewHelper _helper) {
        helper = _helper;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (helper.bookInfo != null && !helper.bookLoader.isSwitchOn()) {
            // Requests the opposite of the current isBook state; the callback is built without a
            // Finishable.
            AgendaManager.getInstance().subscribeProgram(!helper.bookInfo.isBook, helper.bookInfo.streamid, new SubscribeCallback(this, null));

            Properties properties = new Properties();
            properties.put("account_id", LoginManager.getInstance().getCurrentUserId());
            properties.put("channel_id", helper.channelId);
            // The host id falls back to 0L when the record carries no user info.
            properties.put("host_account_id", helper.bookInfo.userInfo != null ? helper.bookInfo.userInfo.uid : 0L);
            AccessReportManager.getBeaconReporter().reportCustomEventProps("channel_detail", "stream_notification_subscribe_button", properties);
        }
    }
}
