/*
 * Shows a user's score and level in a channel as a refreshable list. start() packs the channel id,
 * user id, view count and user name into the intent, but setup reads back only the two ids. Setup
 * registers two data sources: one built from the ids with this activity as its ScoreLevelCallback,
 * and a controller. onScoreLevelInfo then feeds each response and top rank to that controller.
 */
package com.tencent.gamebible.channel.infopage.medal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;

import unnamed.ScoreLevelController;
import unnamed.ScoreLevelFragment;

/**
 * 频道积分等级Activity
 *
 */

public class ChannelMedalActivity extends RefreshableListUIActivity implements ScoreLevelCallback {
    //频道id
    private long channelId;
    private ScoreLevelController medalAdapter;
    // 用户id
    private long userId;

    public static void start(Context context, long channelId, long userId, int viewNum, String userNmae){
        Intent intent = new Intent(context, ChannelMedalActivity.class);
        intent.putExtra("channel_id", channelId);
        //浏览人数
        intent.putExtra("channel_medal_view_num", viewNum);
        //需要查询的用户id
        intent.putExtra("channel_medal_user_id",userId);
        //需要查询的用户名字
        intent.putExtra("channel_medal_user_name",userNmae);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup(){
        // -1 is the value used when the extra is absent; it is passed on as is.
        channelId = getIntent().getLongExtra("channel_id", -1);
        userId = getIntent().getLongExtra("channel_medal_user_id", -1);

        // Added before the controller is assigned, hence the null check in onScoreLevelInfo.
        ScoreLevelFragment medalPresenter = new ScoreLevelFragment(channelId, userId, this);
        addDataSource(medalPresenter);

        setActionBarTitle("我的积分");

        medalAdapter = new ScoreLevelController();
        addDataSource(medalAdapter);

        getListView().setMode(0);
    }

    @Override
    public void onScoreLevelInfo(TGetUserPindaoScoreLevelInfoRsp rsp, int topRank) {
        // Guards against a response arriving before setup has created the controller.
        if (medalAdapter != null){
            medalAdapter.setScoreData(rsp, topRank);
        }
    }


}
