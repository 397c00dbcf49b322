/*
 * Full-screen list for one banner category. start() passes the type as an intent extra; onCreate
 * binds views, picks the title and data sources for that type, and starts a pull-to-refresh half a
 * second later. Types 2 and 3 use a single banner fragment, type 4 stacks a banner page above a
 * feed controller, and any other type gets no title or data source. The title bar hides in
 * landscape and comes back in portrait.
 */
package com.tencent.gamebible.channel.recommond;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.RecommendBannerFragment;
import unnamed.RecommendBannerPage;
import unnamed.RecommendFeedController;

/**
 * 展示推荐banner列表的Activity
 */
public class BannerListActivity extends RefreshableListUIActivity {

    /**
     * Intent extra key for the banner type; it is read back with -1 as the default.
     */
    private static final String KEY_BANNER_TYPE = "KEY_BANNER_TYPE";

    @Bind(R.id.u8)
    PullToRefreshListView mListView;
    @Bind(R.id.u7)
    ViewGroup mRootView;

    public static void start(Context context, int bannerType) {
        // A null context does nothing rather than throwing.
        if (context != null) {
            Intent intent = new Intent(context, BannerListActivity.class);
            intent.putExtra(KEY_BANNER_TYPE, bannerType);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f0);
        ButterKnife.bind(this);
        // ButterKnife.bind must run first, because setupListView uses the injected list view.
        setupListView(mListView);
        getListView().setEmptyViewEnable(false);
        Intent intent = getIntent();
        int bannerType = -1;
        if (intent != null) {
            bannerType = intent.getIntExtra(KEY_BANNER_TYPE, -1);
        }
        switch (bannerType) {
            case 2:
                setTitle(R.string.w6);
                addDataSource(new RecommendBannerFragment(bannerType, getListView()));
                break;
            case 3:
                setTitle(R.string.hk);
                addDataSource(new RecommendBannerFragment(bannerType, getListView()));
                break;
            case 4:
                setTitle(R.string.w1);
                addDataSource(new RecommendBannerPage(bannerType));
                addDataSource(new RecommendFeedController(bannerType, mRootView, getListView()));
                break;
        }
        // The refresh starts 500 ms after creation, through a runnable that holds this activity
        // and calls setRefreshing on the bound list.
        postDelayed(new BannerListRefreshRunnable(this), 500);
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the current resource configuration rather than newConfig; only landscape and
        // portrait change the title bar.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getTitleBar().setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getTitleBar().setVisibility(View.VISIBLE);
        }
    }
}
