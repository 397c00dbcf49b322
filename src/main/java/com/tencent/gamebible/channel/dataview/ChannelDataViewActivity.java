/*
 * Channel data screen that reads the channel id from its Intent and shows statistics curves plus
 * the active-member list. Both data sources share one ChannelDataRequester, and a refresh is
 * started once both are registered. launch and onCreate must use the same "CHANNEL_ID_KEY" extra
 * name.
 */
package com.tencent.gamebible.channel.dataview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.channel.dataview.controller.ActiveMemberInfoCtrl;
import com.tencent.gamebible.channel.dataview.controller.CurvesViewCtrl;

/**
 * 显示频道数据
 */
public class ChannelDataViewActivity extends RefreshableListUIActivity {

    public static void launch(Context context, long channelId) {
        if (context != null) {
            Intent intent = new Intent(context, ChannelDataViewActivity.class);
            intent.putExtra("CHANNEL_ID_KEY", channelId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitle(R.string.ur);


        ChannelDataRequester channelDataRequester = new ChannelDataRequester();
        // Defaults to 0 when there is no Intent or no extra.
        long channelId = 0;
        Intent intent = getIntent();
        if (intent != null) {
            channelId = intent.getLongExtra("CHANNEL_ID_KEY", 0);
        }
        // Both controllers get the same requester instance and channel id.
        addDataSource(new CurvesViewCtrl(channelDataRequester, channelId));
        addDataSource(new ActiveMemberInfoCtrl(channelDataRequester, channelId));



        getListView().setEmptyViewEnable(false);
        getListView().setRefreshing();
    }

    /**
     * Returns a fixed page name string for this screen.
     */
    @Override
    public String getPageName() {
        return "ChannelDataViewActivity";
    }
}
