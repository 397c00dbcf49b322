/*
 * Controller that lists a channel's statistics curves below a header. onCreate2 builds a
 * CurvesViewAdapter that is given the channel id, wraps it with an inflated header and installs
 * it. startRefresh requests statistics for the channel right away, and CurvesViewCallback puts the
 * returned curves into the adapter. Unlike the active-member controller, this request is not
 * delayed and does not go through the thread pool.
 */
package com.tencent.gamebible.channel.dataview.controller;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.dataview.ChannelDataRequester;
import com.tencent.gamebible.channel.dataview.adapter.CurvesViewAdapter;
import com.tencent.gamebible.channel.dataview.data.CurvesViewData;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.List;

import unnamed.HeaderFooterListAdapter;

public class CurvesViewCtrl extends BaseFragment {

    private ChannelDataRequester dataView;
    private long channelId;
    CurvesViewAdapter adapter;

    /**
     * The constructor has not yet run when this initializer passes this, and the callback only
     * stores the reference.
     */
    private ActivityRequestCallback<List<CurvesViewData>> callback = new CurvesViewCallback(this, this);

    public CurvesViewCtrl(ChannelDataRequester dataView, long channelId) {
        this.dataView = dataView;
        this.channelId = channelId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        adapter = new CurvesViewAdapter(getActivity(), channelId);
        HeaderFooterListAdapter listAdapter = new HeaderFooterListAdapter<>(adapter);
        // add header view
        View headerView = View.inflate(getActivity(), R.layout.oe, null);
        listAdapter.addHeader(headerView);
        listAdapter.setFixedViewsVisible(false);
        setAdapter(listAdapter);
    }

    @Override
    public void startRefresh() {
        dataView.requestStatistics(channelId, callback);
    }
}
