/*
 * Shows the channel tab as a pull-to-refresh list that loads more on scroll. It is fed by
 * MyChannelFragment, ChannelSectionFragment and RecChannelFragment, added in that order, and it
 * starts a refresh as soon as the view is built. A search button opens SearchActivity tagged with
 * this page's name. As a HomeKeyListener it updates the refresh state when its tab is selected and
 * never consumes keys.
 */
package com.tencent.gamebible.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.ChannelSectionFragment;
import unnamed.MyChannelFragment;
import unnamed.NamedItem;
import unnamed.RecChannelFragment;

public class HomeChannelFragment extends PullRefreshListFragment implements NamedItem, HomeKeyListener {
    private View rootView;
    private PullToRefreshListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f1, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.f8);
        listView.getInnerListView().setSelector(android.R.color.transparent);
        listView.setLoadMoreEnable(true);
        setupListView(listView);

        listView.setMode(1);
        // The empty view stays off until the first setState, so no empty placeholder appears
        // before data arrives.
        listView.setEmptyViewEnable(false);
        rootView.findViewById(R.id.u_).setOnClickListener(
                new SearchClickListener(HomeChannelFragment.this));

        addDataSource(new MyChannelFragment());
        addDataSource(new ChannelSectionFragment());
        addDataSource(new RecChannelFragment());

        // The first load starts as soon as the view is created, not when the tab is reselected.
        getListView().setRefreshing();

        return rootView;
    }

    @Override
    public String getPageName() {
        // HomeActivity's reportTabSwitch uses this as the title, and SearchClickListener uses it
        // as the search page name.
        return "home_channels";
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void onPageSelected(int flag) {
        // On first selection, HomeTabChangeListener calls this before TabManager commits the add
        // transaction, when no list view may exist yet.
        if (null != getListView()) {
            getListView().updateRefreshState(false);
        }
    }

    @Override
    public void onPageUnselected(int flag) {
    }

    @Override
    public int getMode() {
        return super.getMode();
    }

    @Override
    public void setState(boolean success, String text) {
        super.setState(success, text);
        // Enabling the empty view here means the placeholder can appear only after the first load
        // reports a state.
        getListView().setEmptyViewEnable(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves back handling to HomeActivity's two-press rule.
        return false;
    }
}
