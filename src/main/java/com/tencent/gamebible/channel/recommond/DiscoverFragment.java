/*
 * Discover list page. onCreateView inflates the layout, wires the search entry points and builds a
 * pull-to-refresh list whose sections are data sources added in a fixed sequence. The daily
 * recommendation and game collection sections are added only when the game feature is enabled.
 * Scroll position callbacks hide the floating search bar and its shadow once the list top moves
 * past a third of 48 dp. Page selection reports start and end events, and the list refreshes as
 * soon as the view is created.
 */
package com.tencent.gamebible.channel.recommond;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.channel.rank.ChannelRankSectionController;
import com.tencent.gamebible.home.HomeKeyListener;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.AccessReportManager;
import unnamed.AppConfig;
import unnamed.BaseListAdapter;
import unnamed.BannerFeedAdapter;
import unnamed.DailyRecController;
import unnamed.GameCollectionController;
import unnamed.NamedItem;
import unnamed.OverScrollCallback;
import unnamed.RecChannelFragment;
import unnamed.RecommendBannerPage;
import unnamed.SingleItemFragment;

/**
 * Channel Recommend section
 */
public class DiscoverFragment extends PullRefreshListFragment
        implements NamedItem, HomeKeyListener, OverScrollCallback {

    View floatingBar;
    /**
     * 48 dp converted to pixels; a third of it is the top offset at which the floating and shadow
     * bars hide.
     */
    float scrollThreshold;

    private View searchButton;
    View shadowBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fd, null);

        floatingBar = root.findViewById(R.id.vw);
        searchButton = root.findViewById(R.id.u_);

        // The search button's listener opens search and also reports a discover_search event.
        searchButton.setOnClickListener(new DiscoverSearchClickListener(this));

        floatingBar.setOnClickListener(new SearchClickListener(this));

        shadowBar = root.findViewById(R.id.u9);

        PullToRefreshListView listView = (PullToRefreshListView) root.findViewById(R.id.f8);
        listView.getInnerListView().setSelector(android.R.color.transparent);
        setupListView(listView);
        listView.setMode(1);
        listView.setEmptyViewEnable(false);
        listView.setLoadMoreEnable(true);

        initAdapters();
        // Computed before the scroll listeners are attached, because onScrollPosition compares
        // against it.
        scrollThreshold = DisplayUtils.dpToPx(getActivity(), 48.0F);
        listView.getInnerListView().setOnScrollListener(new ScrollAlphaListener(this, listView));
        listView.setOnPostionChangeListener(this);

        listView.setRefreshing();
        return root;
    }

    private void initAdapters() {
        addDataSource(new RecommendBannerPage());
        addDataSource(new SingleItemFragment());
        if (AppConfig.isGameFeatureEnabled()) {
            addDataSource(new DailyRecController());
            addDataSource(new GameCollectionController());
        }
        addDataSource(new RecChannelFragment());
        // Types 4, 2 and 3 match the banner types BannerListActivity handles, with the same title
        // strings for each.
        BaseListAdapter manualResource = new BannerFeedAdapter(4);
        manualResource.setTitleRes(R.string.w1);
        addDataSource(manualResource);
        BaseListAdapter communityAlbum = new BaseListAdapter(2);
        communityAlbum.setTitleRes(R.string.w6);
        addDataSource(communityAlbum);
        // The variable is reused; the type 2 adapter was already added, so reassigning does not
        // drop it.
        communityAlbum = new BaseListAdapter(3);
        communityAlbum.setTitleRes(R.string.hk);
        addDataSource(communityAlbum);
        // The compact rank section is the last section added.
        addDataSource(new ChannelRankSectionController());
    }

    @Override
    public String getPageName() {
        return "discover";
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void onPageSelected(int pos) {
        AccessReportManager.getBeaconReporter().reportEvent(getActivity(), getPageName());
    }

    @Override
    public void onPageUnselected(int pos) {
        AccessReportManager.getBeaconReporter().endEvent(getActivity(), getPageName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Never consumes key presses.
        return false;
    }

    @Override
    public void onScrollPosition(boolean isOverScrollTop, int position, int top) {
        // Example: at 3 px per dp the threshold is 144 px, so the bars hide once top exceeds 48 px
        // and show again at 48 or less.
        if (top > scrollThreshold / 3) {
            floatingBar.setVisibility(View.INVISIBLE);
            shadowBar.setVisibility(View.INVISIBLE);
        } else {
            shadowBar.setVisibility(View.VISIBLE);
            floatingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
