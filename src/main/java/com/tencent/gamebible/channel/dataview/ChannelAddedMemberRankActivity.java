/*
 * Screen that ranks channels by newly added users for one channel id. launch puts the id into the
 * Intent under "CHANNEL_ID_KEY", and onCreate reads it back under that same key. onCreate then
 * gives the id to an AddedMemberInfoCtrl, which fills the list, and starts the first refresh.
 */
package com.tencent.gamebible.channel.dataview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.channel.dataview.controller.AddedMemberInfoCtrl;

/**
 * 频道新增用户排行
 */
public class ChannelAddedMemberRankActivity extends RefreshableListUIActivity {

    public static void launch(Context context, long channelId) {
        if (context != null) {
            Intent intent = new Intent(context, ChannelAddedMemberRankActivity.class);
            intent.putExtra("CHANNEL_ID_KEY", channelId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitle(R.string.uq);


        ChannelDataRequester channelDataRequester = new ChannelDataRequester();
        // Stays 0 when the activity was started without an Intent or without the extra.
        long channelId = 0;
        Intent intent = getIntent();
        if (intent != null) {
            channelId = intent.getLongExtra("CHANNEL_ID_KEY", 0);
        }

        addDataSource(new AddedMemberInfoCtrl(getListView(), channelDataRequester, channelId));



        // The refresh is started only after the data source is registered, so it has something to
        // load.
        getListView().setEmptyViewEnable(false);
        getListView().setRefreshing();
    }
}
