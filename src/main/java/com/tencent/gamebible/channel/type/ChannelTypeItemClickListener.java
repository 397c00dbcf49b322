/*
 * Click handler for one row of the channel-type list. It reports a custom analytics event with the
 * current user id, the clicked channel's id and the adapter's channel type, then opens that
 * channel's home screen. Each instance holds the adapter and the single item it was built for.
 */
package com.tencent.gamebible.channel.type;

import android.view.View;

import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.type.model.ChannelTypeBriefInfo;
import com.tencent.gamebible.login.LoginManager;

import java.util.Properties;

import unnamed.AccessReportManager;

class ChannelTypeItemClickListener implements View.OnClickListener {

    final ChannelTypeAdapter adapter;
    final ChannelTypeBriefInfo briefInfo;

    ChannelTypeItemClickListener(ChannelTypeAdapter adapter, ChannelTypeBriefInfo briefInfo) {
        this.adapter = adapter;
        this.briefInfo = briefInfo;
    }

    @Override
    public void onClick(View v) {
        Properties properties = AccessReportManager.PropertiesBuilder.create()
            .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
            .addLong("channel_id", briefInfo.pindaoInfo.pindaoId)
            .addInt("channel_type", adapter.channelType)
            .build();

        // The event is reported before navigation, so it is logged even if opening the channel
        // fails.
        AccessReportManager.getBeaconReporter().reportCustomEventProps("search", "search_channle_type_channel_list", properties);

        ChannelHomeActivity.startChannel(adapter.contextRef.get(), briefInfo.pindaoInfo.pindaoId);
    }
}
