package com.tencent.gamebible.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

/**
 * A list screen run by the ListViewController class named by the "ViewControllerCls" extra: the
 * controller makes the content and the list, gives the adapter and answers the pulls (down:
 * startRefresh, up: stopRefresh, used to load more).
 */
public class CommonListViewActivity extends ActionBarActivity {

    static final String EXTRA_CONTROLLER = "ViewControllerCls";

    ListViewController controller;
    PullToRefreshListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            controller = (ListViewController) Class.forName(getIntent().getStringExtra(EXTRA_CONTROLLER)).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no list view controller in the intent", e);
        }
        controller.hostActivity = this;
        View content = controller.createContentView(this);
        listView = controller.createListView(this);
        if (listView == null) {
            listView = new PullToRefreshListView(this);
        }
        controller.pullToRefreshListView = listView;
        setContentView(content != null ? content : listView);
        listView.setOnRefreshListener(new NoOpPullListener() {
            @Override
            public void onPullRelease(BasePullToRefresh base) {
                controller.startRefresh();
            }

            @Override
            public void onPullReset(BasePullToRefresh base) {
                controller.stopRefresh();
            }
        });
        listView.getInnerListView().setAdapter(controller.getAdapter());
        if (controller.getTitle() != null) {
            setTitle(controller.getTitle());
        }
        controller.onViewCreated();
        controller.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        controller.handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        controller.onDestroy();
        super.onDestroy();
    }

    public PullToRefreshListView getListView() {
        return listView;
    }

    /**
     * The list part of a CommonListViewActivity.
     */
    public static abstract class ListViewController {

        protected CommonListViewActivity hostActivity;
        protected PullToRefreshListView pullToRefreshListView;

        public static void startForResult(Activity activity, Bundle extras,
                Class<? extends ListViewController> controllerClass, int requestCode) {
            Intent intent = new Intent(activity, CommonListViewActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.putExtra(EXTRA_CONTROLLER, controllerClass.getName());
            activity.startActivityForResult(intent, requestCode);
        }

        public CommonListViewActivity getHost() {
            return hostActivity;
        }

        protected void setHostLayoutMode(int mode) {
            hostActivity.setLayoutMode(mode);
        }

        /** The whole content, or null for the list alone. */
        protected View createContentView(Activity host) {
            return null;
        }

        /** The list, or null for a plain one. */
        protected PullToRefreshListView createListView(Activity host) {
            return null;
        }

        protected void onViewCreated() {
        }

        protected void onDestroy() {
        }

        public void handleIntent(Intent intent) {
        }

        public void startRefresh() {
        }

        public void stopRefresh() {
        }

        /** The screen title; null for none. */
        public String getTitle() {
            return null;
        }

        public abstract ListAdapter getAdapter();
    }

    /**
     * A list request's result: parseResult puts it into the adapter and says whether more pages
     * follow; then the list's refresh or load-more state is closed.
     */
    public static abstract class ListResultCallback<RESULT> extends ActivityRequestCallback<RESULT> {

        protected final CommonListViewActivity host;

        public ListResultCallback(Finishable finishable, CommonListViewActivity host) {
            super(finishable);
            this.host = host;
        }

        protected abstract boolean parseResult(RequestType requestType, RESULT result, Object[] extraData);

        @Override
        protected void handleResult(int seqNo, RequestType type, RESULT result, Object... extra) {
            boolean hasMore = parseResult(type, result, extra);
            updateListState(type, true, hasMore);
        }

        @Override
        protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
            if (host != null) {
                host.showToast(errorMsg);
            }
            updateListState(type, false, true);
        }

        protected void updateListState(RequestType requestType, boolean hasData, boolean hasMore) {
            if (host == null || host.getListView() == null) {
                return;
            }
            host.dismissLoading();
            if (requestType == RequestType.LoadMore) {
                host.getListView().setLoadMoreComplete(hasData, hasMore);
            } else {
                host.getListView().completeRefresh(hasData, hasMore, null);
            }
        }
    }
}
