/*
 * Fills a pull-to-refresh list from two data sources, the second keyed by the current user id. A
 * publish listener lets a successful publish trigger a refresh of this list. The host activity's
 * loading indicator is shown when the view is built and dismissed when either state callback
 * reports, and only the host's type is checked before each call.
 */
package com.tencent.gamebible.personalcenter.myquestion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;

import unnamed.QuestionFeedFragment;
import unnamed.QuestionTabFragment;

/**
 * 我已发表的Fragment
 */
public class MyPublishedFragment extends PullRefreshListFragment {

    /**
     * Added in onCreate() and removed in onDestroy(), so publish callbacks reach this fragment only between those
     * two calls.
     */
    private PublishListener publishListener = new PublishListenerAdapter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublishManager.getInstance().addListener(publishListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        addDataSource(new QuestionTabFragment());
        addDataSource(new QuestionFeedFragment(LoginManager.getInstance().getCurrentUserId()));

        // The indicator is touched only when the host is a CommonControlActivity; any other host
        // gets no spinner from this fragment.
        if (getActivity() != null && getActivity() instanceof CommonControlActivity) {
            ((CommonControlActivity) getActivity()).showLoading();
        }
        // The empty view stays off until setState or setStateFlags runs, so no empty message shows
        // while the first load is pending.
        getListView().setEmptyViewEnable(false);
        return getListView();
    }

    @Override
    public void setState(boolean empty, String msgNetError) {
        super.setState(empty, msgNetError);
        // From the first reported state on, an empty result may show the empty view.
        getListView().setEmptyViewEnable(true);
        if (getActivity() != null && getActivity() instanceof CommonControlActivity) {
            ((CommonControlActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void setStateFlags(boolean empty, boolean complete, String msg) {
        super.setStateFlags(empty, complete, msg);
        getListView().setEmptyViewEnable(true);
        if (getActivity() != null && getActivity() instanceof CommonControlActivity) {
            ((CommonControlActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal pairs with the add in onCreate so the manager stops calling back into this
        // fragment once it is destroyed.
        PublishManager.getInstance().removeListener(publishListener);
    }
}
