/*
 * Shows the interactive-message page, switching between a login prompt and a pull-to-refresh list
 * by login state. onCreateView inflates the layout, binds views through MsgViewHolder and creates
 * a MsgViewController that is both the list's data source and the VisibilityListener. Page
 * selection from the parent pager arrives through onPageSelected and onPageUnselected, which
 * become onShow and onHide on that controller; before onCreateView runs there is no controller and
 * these calls do nothing.
 */
package com.tencent.gamebible.message;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.home.HomeKeyListener;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.message.modules.MsgViewController;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.NamedItem;

public class MsgCenterFragment extends PullRefreshListFragment implements NamedItem, View.OnClickListener, HomeKeyListener {

    public static final String TAG = MsgCenterFragment.class.getSimpleName();
    /**
     * Receives show and hide calls as this page is selected or left; the MsgViewController created
     * in onCreateView is assigned as the listener.
     */
    public static interface VisibilityListener {
        void onShow();
        void onHide();
    }
    /**
     * Fields are filled by the generated ViewBinder while the constructor runs, so they are set
     * before any caller uses the holder.
     */
    static class MsgViewHolder {
        @Bind(R.id.a6v) public View root;
        @Bind(R.id.ub) public View loginView;
        @Bind(R.id.a6w) public PullToRefreshListView listView;
        @Bind(R.id.ts) public Button fastLoginBtn;

        public MsgViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // initViews must run first: it creates holder, whose root is returned below, and sets up
        // the list view before the data source is added.
        initViews();
        MsgViewController viewController = new MsgViewController(getActivity(), this);
        // Kept so dispatchVisibility can forward page changes to the same object that feeds the
        // list.
        controller = viewController;
        addDataSource(viewController);
        return holder.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is re-checked on each onResume() call, so the page follows a login done in
        // LoginActivity.
        refreshLoginState();
    }

    private void initViews() {
        // Inflated without a parent, so no container is passed to or attached by the inflate call.
        View root = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ks, null);
        holder = new MsgViewHolder(root);
        holder.fastLoginBtn.setOnClickListener(this);

        // 去除点击列表项的高亮效果
        holder.listView.getInnerListView().setSelector(android.R.color.transparent);

        setupListView(holder.listView);
        getListView().setMode(3);
        getListView().setEmptyViewEnable(false);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        // Opens the login screen; the page switches to the list on return, when onResume rechecks
        // the login state.
        case R.id.ts:
            LoginActivity.start(getActivity(), null);
            break;
        default:
            break;
        }
    }

    /**
     * Keeps exactly one of the login prompt and the list visible.
     */
    private void setLoginViewVisible(boolean isVisible) {
        if (isVisible) {
            holder.loginView.setVisibility(View.VISIBLE);
            holder.listView.setVisibility(View.GONE);
        } else {
            holder.loginView.setVisibility(View.GONE);
            holder.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPageName() {
        return "msg";
    }

    @Override
    public String getSubtitle() {
        // Casts the host activity, so this fragment must be hosted by HomeActivity or this throws
        // ClassCastException.
        return ((HomeActivity)getActivity()).getPageName();
    }

    @Override
    public void onPageSelected(int position) {
        // The position is ignored; any selection counts as shown.
        dispatchVisibility(true);
    }

    @Override
    public void onPageUnselected(int position) {
        dispatchVisibility(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key unconsumed.
        return false;
    }

    private void dispatchVisibility(boolean isVisible) {
        if (controller != null) {
            if (isVisible) {
                controller.onShow();
            } else {
                controller.onHide();
            }
        }
    }

    private void refreshLoginState() {
        if (LoginManager.getInstance().isLoggedIn()) {
            setLoginViewVisible(false);
        } else {
            setLoginViewVisible(true);
        }
    }
    MsgViewHolder holder;
    private VisibilityListener controller;
}
