/*
 * Hosts a generic refreshable list screen whose content and behaviour come from a ViewController
 * subclass named in the launching intent. launch and launchForResult store that class's name under
 * "ViewControllerCls". onCreate creates the controller by reflection, applies its title and
 * optional custom layout, gives it the list view and the activity, passes the intent to it and
 * registers it as a data source. RequestCallback turns request results into list refresh or
 * load-more completion and holds the activity only weakly.
 */
package com.tencent.gamebible.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.lang.ref.WeakReference;

import unnamed.ActivityHost;
import unnamed.ListAdapterBinder;
import unnamed.NamedItem;

public class RefreshableCommonListViewActivity extends RefreshableListUIActivity {
    /**
     * Subclasses are created with Class.newInstance, so each needs an accessible no-argument
     * constructor; activity is set in the host's onCreate and cleared in onDestroy.
     */
    public static abstract class ViewController extends ListAdapterBinder implements ActivityHost, NamedItem {
        public PullToRefreshListView listView;
        protected RefreshableCommonListViewActivity activity;

        public abstract String getViewTitle();

        public void onIntentReceived(Intent intent) {

        }

        @Override
        public Activity getActivity() {
            return getHostActivity();
        }

        public void notifyActivity(int messageWhat) {
            // Sends the message through the host activity's handler, which must exist at that
            // point.
            getHostActivity().handler.sendEmptyMessage(messageWhat);
        }

        public static void launch(Context context, Bundle extras, Class<? extends ViewController> viewControllerCls) {
            // Extras are added after the class name, so an extras entry with the key
            // "ViewControllerCls" would replace it.
            Intent intent = new Intent(context, RefreshableCommonListViewActivity.class).putExtra("ViewControllerCls", viewControllerCls.getName());
            if (extras != null) {
                intent.putExtras(extras);
            }
            context.startActivity(intent);
        }

        public static void launchForResult(Activity activity, Bundle extras, Class<? extends ViewController> viewControllerCls, int requestCode) {
            Intent intent = new Intent(activity, RefreshableCommonListViewActivity.class).putExtra("ViewControllerCls", viewControllerCls.getName());
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivityForResult(intent, requestCode);
        }

        public RefreshableCommonListViewActivity getHostActivity() {
            return activity;
        }

        public abstract ListAdapter createAdapter();

        @Override
        public String getSubtitle() {
            return null;
        }

        @Override
        protected void onCreate2() {
            super.onCreate2();
            // The adapter is created in onCreate2 and bound here, once per controller.
            setAdapter(createAdapter());
        }

        protected PullToRefreshListView createListView(Activity activity) {
            // Returning null keeps the host's default list view.
            return null;
        }

        /**
         * Returning null keeps the host's own layout and skips the setupListView call in onCreate.
         */
        protected View createContentView(Activity activity) {
            return null;
        }

        @Override
        public String getPageName() {
            return "";
        }
    }

    protected ViewController viewController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            String viewControllerCls = getIntent().getStringExtra("ViewControllerCls");
            // Any failure while reading the extra, loading the class or creating it closes the
            // screen without showing anything.
            viewController = (ViewController) Class.forName(viewControllerCls).newInstance();
            setActionBarTitle(viewController.getViewTitle());
        } catch (Exception e) {
            finish();
            return;
        }

        View viewContent = viewController.createContentView(this);
        if (viewContent != null) {
            setContentView(viewContent);
            // With a custom layout, the list view is built again through onCreateListView, so the
            // controller's createListView can supply it.
            setupListView(onCreateListView());
        }

        // The back-references are set before onIntentReceived and addDataSource, so the controller
        // can use them in both.
        viewController.listView = getListView();
        viewController.activity = this;
        viewController.onIntentReceived(getIntent());
        addDataSource(viewController);
    }

    @Override
    protected PullToRefreshListView onCreateListView() {
        PullToRefreshListView listView = null;
        if (viewController != null) {
            listView = viewController.createListView(this);
        }

        // Falls back to the parent's list view when no controller exists yet or it returns null.
        if (listView == null) {
            listView = super.onCreateListView();
        }

        return listView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewController != null) {
            // Clears the back-reference so the controller no longer points at the destroyed
            // activity.
            viewController.activity = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (viewController != null) {
            viewController.onIntentReceived(intent);
        }
    }

    @Override
    public String getPageName() {
        return viewController != null ? viewController.getPageName() : super.getPageName();
    }

    public static abstract class RequestCallback<RESULT> extends ActivityRequestCallback<RESULT> {
        /**
         * A weak reference, so a pending request does not keep a closed activity in memory.
         */
        private WeakReference<RefreshableCommonListViewActivity> activityRef;

        public RequestCallback(Finishable handler, RefreshableCommonListViewActivity activity) {
            super(handler);
            activityRef = new WeakReference<RefreshableCommonListViewActivity>(activity);
        }

        @Override
        protected void handleResult(int sequence, RequestType req_type, RESULT result, Object... params) {
            // parseResult reports whether more pages exist; a result is always reported to the
            // list as a success.
            boolean hasMore = parseResult(req_type, result, params);
            updateListView(req_type, true, hasMore);
        }

        protected abstract boolean parseResult(RequestType req_type, RESULT result, Object... params);

        @Override
        protected void handleError(int sequence, RequestType req_type, int error_code, String error_desc, Object... params) {
            super.handleError(sequence, req_type, error_code, error_desc, params);
            // Failures report updateSucc false and keep hasMore true, so the footer reads load failed.
            updateListView(req_type, false, true);
        }

        protected void updateListView(RequestType req_type, boolean updateSucc, boolean hasMore) {
            // Does nothing once the activity has been collected.
            if (activityRef != null && activityRef.get() != null) {
                RefreshableCommonListViewActivity activity = activityRef.get();
                activity.dismissLoading();
                activity.getListView().setEmptyViewEnable(true);
                // A Refresh request completes the pull-to-refresh; any other type completes a
                // load-more.
                if (req_type == RequestType.Refresh) {
                    activity.getListView().completeRefresh(updateSucc, hasMore, null);
                } else {
                    activity.getListView().setLoadMoreComplete(updateSucc, hasMore);
                }
            }
        }
    }
}
