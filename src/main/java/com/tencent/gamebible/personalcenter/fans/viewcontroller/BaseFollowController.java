/*
 * Shared controller for both follow lists. buildView creates the adapter and wraps it so an
 * empty-state view can be shown as a header. It then shows cached entries from getHost at once, or
 * the empty view if there are none. Subclasses load pages from FollowManager starting at
 * nextIndex, and their handleResult appends the converted entries to items. startRefresh clears
 * items and resets nextIndex to 0 before the subclass reloads.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.personalcenter.bussiness.FollowManager;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity.FollowType;
import com.tencent.gamebible.personalcenter.fans.model.FollowItem;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.NamedItem;

/**
 * 描述: 关注列表控制器
 */
public abstract class BaseFollowController extends BaseFragment {
    public static final String TAG = FollowListActivity.TAG;

    /**
     * 空白列表提示文字
     */
    @Bind(R.id.tq)
    TextView mEmptyText;

    @Bind(R.id.tp)
    ImageView mEmptyImage;

    /**
     * 用户id
     */
    protected long uid;

    /**
     * Paging cursor for the next load. 0 means the first page, and handleResult replaces it with
     * the next index the server sends.
     */
    protected int nextIndex = 0;
    protected FollowManager followManager = FollowManager.getInstance();
    /**
     * Collects every page received, and this same list is what the request callback passes to
     * adapter.setItems.
     */
    protected List<FollowItem> items = new ArrayList<>();
    protected BaseFollowAdapter adapter;
    private FollowType followType;

    /**
     * listview
     */
    protected PullToRefreshListView listView;
    protected HeaderFooterListAdapter<BaseFollowAdapter> wrapperAdapter;
    protected View emptyView;

    public BaseFollowController(long uid, PullToRefreshListView listView, FollowType followType) {
        this.uid = uid;
        this.listView = listView;
        this.followType = followType;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        buildView();
    }

    private void buildView() {
        // The hosting activity must implement NamedItem, or this cast fails.
        adapter = new BaseFollowAdapter(getActivity(), (NamedItem) getActivity(), uid, followType);

        //给listview适配
        wrapperAdapter = new HeaderFooterListAdapter<>(adapter);
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.en, null);
        ButterKnife.bind(this, emptyView);
        mEmptyImage.setImageResource(R.drawable.a2w);
        List<FollowItem> host = getHost();
        if (host != null && host.size() > 0) {
            // Cached entries go to the adapter directly and are not copied into items, so the
            // first response replaces them.
            adapter.setItems(host);
        } else {
            showEmptyView();
        }
        setAdapter(wrapperAdapter);
    }

    protected abstract List<FollowItem> getHost();

    @Override
    public void startRefresh() {
        super.startRefresh();
        // Runs after the base refresh and before the subclass override issues its load, so that
        // load starts from an empty list and index 0.
        clearItems();
        nextIndex = 0;
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        clearItems();
    }

    protected void clearItems() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    /**
     * 隐藏空面板
     */
    protected void hideEmptyView() {
        if (wrapperAdapter.containsHeader(emptyView)) {
            wrapperAdapter.removeHeader(emptyView);
        }
    }

    /**
     * 显示空面板
     */
    protected void showEmptyView() {
        // The containsHeader check keeps the empty view from being added twice when several empty
        // results arrive.
        if (!wrapperAdapter.containsHeader(emptyView)) {
            wrapperAdapter.addHeader(emptyView);
            wrapperAdapter.setFixedViewsVisible(true);
        }
    }
}
