/*
 * Base for the search pages, whose whole view is built in onCreate: it inflates the layout, binds
 * mListView, configures it and then calls initDataSources. Subclasses fill that hook with
 * controllers, adding them through addDataSource and to childFragments, which then receive every
 * onPageShown and onPageHidden. onDetach drops the page switcher and the children.
 */
package com.tencent.gamebible.search.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.SearchPageLifecycle;

import java.util.LinkedList;
import java.util.List;

/**
 * 联想、搜索的基类fragment
 */
public abstract class BaseSearchFragment extends PullRefreshListFragment implements SearchPageLifecycle {

    protected static final String TAG = SearchActivity.TAG;
    @Bind(R.id.ach)
    PullToRefreshListView mListView;

    /**
     * Null when the no-argument constructor is used.
     */
    protected IChangToPage searchPage;
    private View rootView;
    /**
     * Children that receive page show and hide events, in the order they were added.
     */
    protected List<SearchPageLifecycle> childFragments = new LinkedList<>();

    public BaseSearchFragment() {
    }

    public BaseSearchFragment(IChangToPage changeListener) {
        this.searchPage = changeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.my, null);
        // Must run before mListView is used below.
        ButterKnife.bind(this, rootView);
        setupListView(mListView);
        mListView.getInnerListView().setSelector(android.R.color.transparent);
        mListView.setMode(2);

        // Kept off at start so no empty view appears before any data source has answered.
        mListView.setEmptyViewEnable(false);
        // Runs last because subclasses use the configured list view and searchPage here.
        initDataSources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built in onCreate, which runs before this.
        return rootView;
    }

    @Override
    public void onPageShown() {
        if (childFragments != null && childFragments.size() > 0) {
            for (SearchPageLifecycle f : childFragments) {
                f.onPageShown();
            }
        }
    }

    @Override
    public void onPageHidden() {
        if (childFragments != null && childFragments.size() > 0) {
            for (SearchPageLifecycle f : childFragments) {
                f.onPageHidden();
            }
        }
    }

    /**
     * Both overrides are empty, so intents started through this fragment launch nothing.
     */
    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
    }

    // 创建各个数据源，并通过addDataSource方法添加进来
    protected abstract void initDataSources();

    @Override
    public void onDetach() {
        super.onDetach();
        searchPage = null;
        if (childFragments != null && childFragments.size() > 0) {
            childFragments.clear();
        }
    }
}
