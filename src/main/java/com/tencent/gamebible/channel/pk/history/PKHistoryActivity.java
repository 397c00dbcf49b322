/*
 * Opens the PK history page of one channel, with the channel id carried from start to onCreate as
 * an intent extra. onCreate creates one PKHistoryRequest shared by the rule block and the history
 * block. It registers the rule, ranking and history blocks as data sources in that order, and
 * makes the ranking block listen to the rule block. It then puts the list view into refreshing
 * state to start loading.
 */
package com.tencent.gamebible.channel.pk.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;

import unnamed.PKHistoryFragment;
import unnamed.PKRankingFragment;
import unnamed.PkRuleFragment;

/**
 * 频道pk历史页面
 */
public class PKHistoryActivity extends RefreshableListUIActivity {
    /**
     * 启动频道历史页面
     * @param context 页面上下文
     * @param channelId 频道id
     */
    public static void start(final Context context, long channelId) {
        // A null context makes start a no-op, so no page is opened.
        if(context != null){
            final Intent intent = new Intent(context, PKHistoryActivity.class);
            intent.putExtra("PK_HISTORY_CHANNELID_KEY", channelId);
            context.startActivity(intent);
        }
    }

    /**
     * 频道id
     */
    private long channelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent, or without the extra, channelId stays 0.
        if(intent != null){
            //获取启动页面时传入的频道id
            channelId = intent.getLongExtra("PK_HISTORY_CHANNELID_KEY", 0L);
        }
        getListView().setMode(3);
        //无需显示PullToRefreshListview默认的空view
        getListView().setEmptyViewEnable(false);
        //设置页面标题
        setActionBarTitle(getResources().getString(R.string.l1));
        //实例化数据请求manager
        PKHistoryRequest request  = new PKHistoryRequest();
        //pk规则block
        PkRuleFragment pkRuleFragment = new PkRuleFragment(request,channelId);
        addDataSource(pkRuleFragment);
        //pk排行block
        PKRankingFragment pkRankingFragment = new PKRankingFragment();
        addDataSource(pkRankingFragment);
        //pkRankingFragment监听pkRuleFragment
        pkRuleFragment.setListener(pkRankingFragment);
        //pk历史block
        PKHistoryFragment pkhistoryFragment = new PKHistoryFragment(channelId,request,getListView());
        addDataSource(pkhistoryFragment);
        // Refreshing is triggered only after all three blocks are added, and the list mode is
        // switched only after that call.
        getListView().setRefreshing();
        getListView().setMode(2);
    }

    /**
     * 上报数据
     * @return String 页面名
     */
    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * pageName 页面名称
     */
    public final String pageName = "Page_PKHistoryActivity";
}
