/*
 * Fragment that owns a pull-to-refresh list and a ListViewFacade helper, forwarding its lifecycle
 * callbacks and activity results to the helper and serving as the helper's RefreshHost. onCreate
 * creates the helper if absent and attaches it. onCreateView then builds the list once, wires the
 * pull listener and inner list to the helper through setupListView, and returns that same view on
 * later calls. Data sources can be added only after both steps. The RefreshHost methods show
 * refresh results on the list, and mode and index are both reported as 0.
 */
package com.tencent.gamebible.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.BaseDelegate;
import unnamed.ListViewFacade;
import unnamed.RefreshHost;

public class PullRefreshListFragment extends BaseFragment implements RefreshHost, Finishable {
    final static String TAG = PullRefreshListFragment.class.getSimpleName();

    /**
     * The list view.
     */
    private PullToRefreshListView listView;

    /**
     * The helper.
     */
    ListViewFacade refreshHelper;

    /**
     * Created at construction with a reference to this fragment; it reads refreshHelper and
     * getListView only when pull events arrive.
     */
    private NoOpPullListener refreshListener = new FragmentRefreshListener(this);

    protected PullToRefreshListView createListView() {
        PullToRefreshListView listView = new PullToRefreshListView(getContext());
        listView.setMode(3);
        listView.getInnerListView().setDividerHeight(0);
        return listView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing helper is reused rather than replaced.
        if (refreshHelper == null) {
            refreshHelper = new ListViewFacade();
        }
        // The helper has to exist before onCreateView, because setupListView throws while it is
        // null.
        refreshHelper.attachToFragment(this, this);
        refreshHelper.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lifecycle callbacks reach the helper only when it exists.
        if (refreshHelper != null) {
            refreshHelper.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshHelper != null) {
            refreshHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshHelper != null) {
            refreshHelper.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (refreshHelper != null) {
            refreshHelper.onStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (refreshHelper != null) {
            refreshHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built only once and kept across view recreation. setupListView is what
        // assigns the field; the local variable only holds the new instance.
        if (listView == null) {
            PullToRefreshListView listView = createListView();
            if (listView != null) {
                setupListView(listView);
            }
        }
        // A view kept from an earlier onCreateView may still sit in its old container. Detaching
        // it lets the view be added again, since a view cannot have two parents.
        if (listView.getParent() != null) {
            ((ViewGroup) listView.getParent()).removeView(listView);
        }
        return listView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests tied to this fragment are cancelled before the helper is destroyed.
        RequestManager.cancelAll(this);
        if (refreshHelper != null) {
            refreshHelper.onDestroy();
        }
    }

    /**
     * 添加一个{@link BaseDelegate}
     */
    protected void addDataSource(BaseDelegate controller) {
        // Required order: onCreate, then setupListView, then data sources.
        if (listView == null) {
            throw new IllegalStateException("Please invoke #setupListView method first.");
        }
        if (refreshHelper == null) {
            throw new IllegalStateException("you must invoke #super.onCreate first.");
        }
        refreshHelper.addController(controller);
    }

    protected void removeDataSource(BaseDelegate dataSource) {
        if (refreshHelper != null) {
            refreshHelper.removeController(dataSource);
        }
    }

    protected void setupListView(PullToRefreshListView listView) {
        if (refreshHelper == null) {
            throw new IllegalStateException("you must invoke super.onCreate first.");
        }
        this.listView = listView;
        // The mode is set again because an overridden createListView may return a list without it.
        listView.setMode(3);
        listView.setOnRefreshListener(refreshListener);
        // The helper is given the inner ListView, not the pull-to-refresh wrapper.
        refreshHelper.attachListView(this.listView.getInnerListView());
    }

    public PullToRefreshListView getListView() {
        return listView;
    }

    protected void onPullDown(PullToRefreshListView refreshView) {

    }

    protected void onPullUp(PullToRefreshListView refreshView) {

    }

    @Override
    public void setState(boolean succ, String errMsg) {
        listView.showRefreshResult(succ, errMsg);
    }

    @Override
    public void setStateFlags(boolean succ, boolean hasMore, String errMsg) {
        listView.completeRefresh(succ, hasMore, errMsg);
    }

    @Override
    public void finishState(boolean succ, boolean hasMore, String errMsg) {
        // errMsg is not used when a load-more completes.
        listView.setLoadMoreComplete(succ, hasMore);
    }

    @Override
    public void scrollTo(int position, boolean smooth) {
        // A smooth scroll runs on the inner ListView, while an immediate scroll uses the wrapper's
        // own scrollToPosition.
        if (smooth) {
            listView.getInnerListView().smoothScrollToPosition(position);
        } else {
            listView.scrollToPosition(position, false);
        }
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 0;
    }
}
