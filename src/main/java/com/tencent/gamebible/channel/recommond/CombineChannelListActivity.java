/*
 * Recommended channel list screen. onCreate binds views, sets up the pull-to-refresh list with a
 * game collection page and a channel page as data sources, and wires the three buttons. It then
 * starts loading the classification list and triggers a refresh. The classification result comes
 * back through CombineChannelCallback, which stores it in classifyList; the category button passes
 * that list, possibly still null, to the classify screen. Both category buttons also report a
 * click event with game id 0 and the current user id.
 */
package com.tencent.gamebible.channel.recommond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.channel.classify.ChannelClassifyActivity;
import com.tencent.gamebible.channel.classify.data.ClassifyDataManager;
import com.tencent.gamebible.channel.classify.data.ClassifyInfo;
import com.tencent.gamebible.channel.popularlist.PopularChannelListActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.data.GameDetailData;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import unnamed.AccessReportManager;
import unnamed.GameCollectionPage;
import unnamed.HappeningChannelPage;

/**
 * 显示推荐节目的列表界面
 */
public class CombineChannelListActivity extends RefreshableListUIActivity implements View.OnClickListener {
    @Bind(R.id.f8)
    PullToRefreshListView mListView;
    @Bind(R.id.dy)
    TextView mBackBtn;
    @Bind(R.id.f6)
    TextView mChannelCategory;
    @Bind(R.id.f7)
    TextView mChannelHot;

    private HappeningChannelPage listAdapter;
    private ClassifyDataManager classifyManager;
    /**
     * Filled by CombineChannelCallback once the classify request returns; null until then.
     */
    ArrayList<ClassifyInfo> classifyList = null;

    /**
     * Built in a field initializer, so it exists before onCreate issues the classify request; the
     * activity serves as both owner and finishable.
     */
    private ActivityRequestCallback<GameDetailData> gameDetailCallback = new CombineChannelCallback(this, this);

    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, CombineChannelListActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutMode(1);

        setContentView(R.layout.a8);
        // Binding must come before setupListView and the listener setup, which dereference the
        // injected views.
        ButterKnife.bind(this);

        setupListView(mListView);
        mListView.setMode(3);
        mListView.getInnerListView().setDividerHeight(0);
        mListView.setEmptyViewEnable(false);

        classifyManager = new ClassifyDataManager();
        addDataSource(new GameCollectionPage(0L, null));
        listAdapter = new HappeningChannelPage(0L, mListView, null);
        addDataSource(listAdapter);

        // 绑定事件响应
        bindClickListeners();
        // 请求分类列表
        classifyManager.loadClassifyList(gameDetailCallback, 0L);

        // The refresh starts right after the data sources exist, without the delay
        // BannerListActivity uses.
        mListView.setRefreshing();
    }

    private void bindClickListeners() {
        mChannelCategory.setOnClickListener(this);
        mChannelHot.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The category and hot buttons open their screens first and then
        // report the click.
        switch (v.getId()) {
            case R.id.f6:
                ChannelClassifyActivity.start(this, classifyList, 0L);
                // Prefixing an empty string turns the user id into a string for the report
                // property.
                AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_category_click", AccessReportManager.PropertiesBuilder.create()
                        .addString("game_id", "0")
                        .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId()).build());
                break;
            case R.id.f7:
                PopularChannelListActivity.start(this, 0L);
                AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_talent_click", AccessReportManager.PropertiesBuilder.create()
                        .addString("game_id", "0")
                        .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId()).build());
                break;
            case R.id.dy:
                finish();
                break;
        }
    }

    @Override
    public String getPageName() {
        // Reports under the fixed page name game_detail rather than the class name.
        return "game_detail";
    }

    @Override
    public int getMode() {
        return 1;
    }
}
