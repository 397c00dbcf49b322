/*
 * Handles a tap on a channel icon row. It hides the row's badge, opens the channel home for that
 * channel's id, and reports a click event whose page name and display property come from the
 * adapter's context. A PersonalCenterChannelActivity reports display "list" and a
 * PersonalCenterActivity reports "icon"; any other context opens the channel without reporting.
 * When the channel or its base info is null, only the badge is hidden.
 */
package com.tencent.gamebible.personalcenter.channel.otherchannel;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalCenterChannelActivity;

import unnamed.AccessReportManager;

class ChannelItemClickListener implements View.OnClickListener {

    /**
     * The position is fixed when ChannelIconAdapter binds the row and is read back through
     * getChannel at click time, so it names whatever item sits at that position then.
     */
    final ChannelIconAdapter adapter;
    final int position;

    ChannelItemClickListener(ChannelIconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // v is the row view the listener was set on, so the lookup finds that row's own badge.
        View newNumView = v.findViewById(R.id.qp);
        newNumView.setVisibility(View.INVISIBLE);
        if (adapter.getChannel(position) != null && adapter.getChannel(position).gettPindaoBaseInfo() != null) {
            ChannelHomeActivity.startChannel(adapter.context, adapter.getChannel(position).gettPindaoBaseInfo().lPindaoId);
            if (adapter.context instanceof PersonalCenterChannelActivity) {
                AccessReportManager.getBeaconReporter().reportCustomEventProps(((PersonalCenterChannelActivity) adapter.context).getPageName(),
                        "my_channel_list_item_click", AccessReportManager.PropertiesBuilder.create().addString("display", "list")
                                .addString("channel_id", String.valueOf(adapter.getChannel(position).gettPindaoBaseInfo().lPindaoId)).build());
            } else if (adapter.context instanceof PersonalCenterActivity) {
                AccessReportManager.getBeaconReporter().reportCustomEventProps(((PersonalCenterActivity) adapter.context).getPageName(),
                        "my_channel_list_item_click", AccessReportManager.PropertiesBuilder.create().addString("display", "icon")
                                .addString("channel_id", String.valueOf(adapter.getChannel(position).gettPindaoBaseInfo().lPindaoId)).build());
            }

        }
    }
}
