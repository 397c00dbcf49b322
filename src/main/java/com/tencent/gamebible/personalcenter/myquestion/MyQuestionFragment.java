/*
 * Fills a pull-to-refresh list from a single answer feed data source and ties the host activity's
 * loading indicator to its load state. The empty view is disabled when the view is built and
 * enabled by the first setState or setStateFlags call. Those calls also dismiss the indicator, so
 * neither an empty message nor a lingering spinner appears around the first load.
 */
package com.tencent.gamebible.personalcenter.myquestion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.PullRefreshListFragment;

import unnamed.AnswerFeedFragment;

public class MyQuestionFragment extends PullRefreshListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base class; unlike MyPublishedFragment, no publish listener is
        // registered here.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        addDataSource(new AnswerFeedFragment());

        getListView().setEmptyViewEnable(false);

        if (getActivity() != null && getActivity() instanceof CommonControlActivity) {
            ((CommonControlActivity) getActivity()).showLoading();
        }

        return getListView();
    }

    @Override
    public void setState(boolean empty, String msgNetError) {
        super.setState(empty, msgNetError);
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
}
