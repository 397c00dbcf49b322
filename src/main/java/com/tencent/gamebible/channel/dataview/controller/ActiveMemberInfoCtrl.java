/*
 * Controller that shows a short list of a channel's active members under a header view. onCreate2
 * builds the adapter, wraps it with the inflated header and installs it. startRefresh schedules an
 * ActiveMemberRefreshTask on the thread pool, and that task sends its request to the shared
 * callback, which then fills the adapter. The fields are package-private so the task and the
 * callback can reach them. onCreate2 must run before a reply arrives, because the callback uses
 * the adapter.
 */
package com.tencent.gamebible.channel.dataview.controller;

import android.view.View;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.dataview.ChannelDataRequester;
import com.tencent.gamebible.channel.dataview.adapter.ActiveMemberInfoAdapter;
import com.tencent.gamebible.channel.dataview.data.ChannelActiveMemberInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.List;

import unnamed.HeaderFooterListAdapter;

public class ActiveMemberInfoCtrl extends BaseFragment {

    ChannelDataRequester dataView;
    long channelId;
    ActiveMemberInfoAdapter adapter;

    /**
     * The controller is passed twice: once as the target whose adapter gets filled and once as the
     * Finishable for the base callback. At this point the constructor has not yet set dataView or
     * channelId, and the callback only stores the reference.
     */
    ActivityRequestCallback<List<ChannelActiveMemberInfo>> callback = new ActiveMemberCallback(this, this);

    public ActiveMemberInfoCtrl(ChannelDataRequester dataView, long channelId) {
        this.dataView = dataView;
        this.channelId = channelId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        adapter = new ActiveMemberInfoAdapter(getActivity());
        HeaderFooterListAdapter listAdapter = new HeaderFooterListAdapter<>(adapter);
        // add header view
        View headerView = View.inflate(getActivity(), R.layout.oc, null);
        listAdapter.addHeader(headerView);
        listAdapter.setFixedViewsVisible(false);
        setAdapter(listAdapter);
    }

    @Override
    public void startRefresh() {
        // Each call creates and schedules a new task, so two calls within the delay send two
        // separate requests.
        Runnable task = new ActiveMemberRefreshTask(this);
        // 延时300毫秒后再请求数据
        ThreadPool.execute(task, 300);
    }
}
