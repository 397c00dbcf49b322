/*
 * Headline tab fragment. onCreateView inflates the layout and binds the pull-to-refresh list and
 * the content container. It then configures the list and registers two data sources with the
 * PullRefreshListFragment base: the gift header first, then the feed controller. The feed
 * controller receives both bound views, so binding has to come before setup. Leaving the page
 * calls refreshList on the feed controller. The remaining NamedItem, EventReceiver and
 * HomeKeyListener methods do nothing or return null, 1 or false.
 */
package com.tencent.gamebible.home.headline;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.home.HomeKeyListener;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.NamedItem;

public class HomeHeadLineFragment extends PullRefreshListFragment implements NamedItem, EventReceiver, HomeKeyListener {
    @Bind(R.id.ut)
    PullToRefreshListView headlinePullListview;
    @Bind(R.id.us)
    ViewGroup headlineContentContainer;

    private HeadlineFeedController headlineController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f7,
                container, false);
        ButterKnife.bind(this, view);

        setupPullListView();
        setupHeadlineController();

        return view;
    }

    private void setupPullListView() {
        ListView listView = headlinePullListview.getInnerListView();
        listView.setDividerHeight(0);

        headlinePullListview.setMode(3);

        setupListView(headlinePullListview);
    }

    /**
     * Needs both bound views to be set, and creates a new gift controller and feed controller on
     * each onCreateView call.
     */
    private void setupHeadlineController() {
        addDataSource(new HeadlineGiftController());
        headlineController = new HeadlineFeedController(headlineContentContainer, headlinePullListview);
        addDataSource(headlineController);
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageUnselected(int position) {
        // Same call the feed controller makes in onPause, so hiding the tab handles videos the
        // same way pausing does.
        headlineController.refreshList();
    }


    @Override
    public void onEvent(Event event) {

    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key unhandled by this page.
        return false;
    }
}
